package com.atom.mobilepaymentsdk;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Atom mobile payment SDK's PayActivity (a payment gateway, not rebuilt): it
 * takes no payment and finishes at once, answering unpaid (cancelled).
 */
public class PayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
