/*
 * Empty public class with only Java's implicit default constructor.
 */
package com.normenia.data;

public class library_management_response {
}
