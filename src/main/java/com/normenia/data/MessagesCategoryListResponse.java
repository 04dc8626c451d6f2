package com.normenia.data;

public class MessagesCategoryListResponse {
}
