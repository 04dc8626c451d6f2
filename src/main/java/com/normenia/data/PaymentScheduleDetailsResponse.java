package com.normenia.data;

public class PaymentScheduleDetailsResponse {
}
