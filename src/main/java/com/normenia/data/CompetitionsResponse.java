package com.normenia.data;

public class CompetitionsResponse {
}
