/*
 * Declares a class with no fields or methods, so it holds no data.
 */
package com.normenia.ApiRequest;

public class ArticleRequest {
}
