/*
 * Chooses a payment wrapper from the PaymentOption given to the constructor. getPaymentWrapper
 * handles only PHONEPE and SAMSUNGPAY. For SAMSUNGPAY it prefers a wrapper registered on the
 * shared singleton and falls back to a new one.
 */
package com.payu.custombrowser.c;

import com.payu.custombrowser.d.b;
import com.payu.custombrowser.d.c;
import com.payu.custombrowser.util.PaymentOption;

public class PaymentWrapperFactory {
    private PaymentOption paymentOption;
    private com.payu.custombrowser.d.a paymentWrapper;

    public PaymentWrapperFactory(PaymentOption paymentOption) {
        this.paymentOption = paymentOption;
    }

    public com.payu.custombrowser.d.a getPaymentWrapper() {
        // Any other option leaves the field unchanged, so the call returns whatever an earlier
        // matching call stored, or null. A null option throws NullPointerException.
        switch (paymentOption) {
            case PHONEPE:
                paymentWrapper = createPhonePeWrapper();
                break;
            case SAMSUNGPAY:
                paymentWrapper = createSamsungPayWrapper();
                break;
        }

        return paymentWrapper;
    }

    private com.payu.custombrowser.d.a createPhonePeWrapper() {
        return new b();
    }

    // Prefer the externally registered Samsung Pay wrapper, if any
    private com.payu.custombrowser.d.a createSamsungPayWrapper() {
        if (com.payu.custombrowser.bean.b.SINGLETON.getSamsungPayWrapper() == null)
            return new c();
        else
            return com.payu.custombrowser.bean.b.SINGLETON.getSamsungPayWrapper();
    }
}
