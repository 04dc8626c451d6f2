package com.payu.custombrowser.d;

/**
 * Stand-in for the PayU custom-browser SDK (billing, not rebuilt): the Samsung Pay payment wrapper.
 */
public class c extends a {
}
