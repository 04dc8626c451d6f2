/*
 * Empty public class with only Java's implicit default constructor.
 */
package com.normenia.api.response;

public class ValidateFeesModulePasswordResponse {
}
