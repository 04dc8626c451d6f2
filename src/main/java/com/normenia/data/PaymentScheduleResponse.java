package com.normenia.data;

public class PaymentScheduleResponse {
}
