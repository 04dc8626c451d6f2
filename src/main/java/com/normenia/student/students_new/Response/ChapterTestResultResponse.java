/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.normenia.student.students_new.Response;

public class ChapterTestResultResponse {
}
