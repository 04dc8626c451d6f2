/*
 * Declares a response class with no fields or methods, so it holds no data.
 */
package com.normenia.api.response;

public class CheckQrCodeValidity_smart_class_Response {
}
