/*
 * Declares no fields or methods; its instances hold no values.
 */
package com.normenia.student.students_new.library;

public class AgeListResponse {
}
