package com.normenia.global;

/**
 * Small helpers for the request models.
 */
public class HelperMethods {

    public static String md5(String text) {
        return MyFunctions.md5(text);
    }
}
