package com.payu.custombrowser.d;

/**
 * Stand-in for the PayU custom-browser SDK (billing, not rebuilt): a payment wrapper. It takes no
 * payment, so nothing is ever paid through it.
 */
public abstract class a {
}
