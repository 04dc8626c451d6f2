/*
 * Declares a request class with no fields or methods, so it holds no data.
 */
package com.normenia.api.request;

public class ChatSeenInfoRequest {
}
