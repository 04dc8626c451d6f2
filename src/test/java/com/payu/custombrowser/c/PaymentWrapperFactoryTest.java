package com.payu.custombrowser.c;

import static org.junit.Assert.assertTrue;

import com.payu.custombrowser.d.b;
import com.payu.custombrowser.d.c;
import com.payu.custombrowser.util.PaymentOption;

import org.junit.Test;

/** The PayU wrapper factory against the PayU stand-in, which registers no Samsung Pay wrapper. */
public class PaymentWrapperFactoryTest {

    @Test
    public void eachOptionGetsItsWrapper() {
        assertTrue(new PaymentWrapperFactory(PaymentOption.PHONEPE).getPaymentWrapper() instanceof b);
        assertTrue(new PaymentWrapperFactory(PaymentOption.SAMSUNGPAY).getPaymentWrapper() instanceof c);
    }
}
