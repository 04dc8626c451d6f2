/*
 * Starts the payment SDK's PayActivity for a result, with transaction, merchant and customer
 * details passed as string extras. The Activity given to the constructor is kept and used both to
 * build the intent and to launch it. The outcome therefore returns to that activity's
 * onActivityResult under FeesDetailsActivity.MPSDK_REQUEST_CODE.
 */
package com.normenia.mpsdkPayment;

import android.app.Activity;
import android.content.Intent;

import com.atom.mobilepaymentsdk.PayActivity;
import com.normenia.api.response.InitializePaymentResponse;
import com.normenia.student.students_new.FeesDetailsActivity;

public class MpsdkManager {
    /**
     * Must still be a live Activity when payment runs, since startActivityForResult is only
     * available on Activity and the result comes back to it.
     */
    Activity context;

    public MpsdkManager(Activity context) {
        this.context = context;
    }

    public void payment(InitializePaymentResponse.ParametersEntity initPay) {
        Intent serverIntent = new Intent(context, PayActivity.class);
        serverIntent.putExtra("merchantId", "YOUR_MERCHANT_ID");
        serverIntent.putExtra("txnscamt", "0");
        serverIntent.putExtra("loginid", "YOUR_LOGIN_ID");
        serverIntent.putExtra("password", "YOUR_PASSWORD");
        serverIntent.putExtra("prodid", "NSE");
        serverIntent.putExtra("txncurr", "INR");
        serverIntent.putExtra("clientcode", "001");
        serverIntent.putExtra("custacc", "100000036600");
        serverIntent.putExtra("amt", "100");
        serverIntent.putExtra("txnid", "013");
        serverIntent.putExtra("date", "25/08/2015 18:31:00");
        serverIntent.putExtra("bankid", "2001");
        serverIntent.putExtra("discriminator", "All");
        serverIntent.putExtra("signature_request", "YOUR_REQUEST_SIGNATURE_KEY");
        serverIntent.putExtra("signature_response", "YOUR_RESPONSE_SIGNATURE_KEY");
        serverIntent.putExtra("ru", "https://paynetzuat.atomtech.in/mobilesdk/param");
        serverIntent.putExtra("customerName", "JKL PQR");
        serverIntent.putExtra("customerEmailID", "customer@payer.example");
        serverIntent.putExtra("customerMobileNo", "9876543210");
        serverIntent.putExtra("billingAddress", "Mumbai");
        serverIntent.putExtra("optionalUdf9", "OPTIONAL DATA 1");
        // The shared request code lets the receiving activity tell the payment result apart from
        // other results it gets.
        context.startActivityForResult(serverIntent, FeesDetailsActivity.MPSDK_REQUEST_CODE);

    }
}
