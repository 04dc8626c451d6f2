package com.normenia.data;

public class MessagesByCategoryResponse {
}
