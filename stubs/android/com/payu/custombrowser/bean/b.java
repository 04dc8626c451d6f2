package com.payu.custombrowser.bean;

import com.payu.custombrowser.d.a;

/**
 * Stand-in for the PayU custom-browser SDK (billing, not rebuilt): its registry of wrappers.
 * No Samsung Pay wrapper is ever registered.
 */
public enum b {
    SINGLETON;

    public a getSamsungPayWrapper() {
        return null;
    }
}
