package com.normenia.api.request;

public class IStudyRequest {
}
