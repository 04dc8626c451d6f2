package com.payu.custombrowser.d;

/**
 * Stand-in for the PayU custom-browser SDK (billing, not rebuilt): the PhonePe payment wrapper.
 */
public class b extends a {
}
