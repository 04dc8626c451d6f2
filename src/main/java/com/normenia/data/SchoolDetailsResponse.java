package com.normenia.data;

public class SchoolDetailsResponse {
}
