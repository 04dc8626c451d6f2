package com.payu.custombrowser.util;

/**
 * Stand-in for the PayU custom-browser SDK (billing, not rebuilt): the payment options that the
 * app's PaymentWrapperFactory chooses between.
 */
public enum PaymentOption {
    PHONEPE, SAMSUNGPAY
}
