package com.normenia.api.request;

/**
 * Body of v4/ForgotPassword.php: the student's admission number and phone.
 */
public class ForgotPasswordReq {

    String admission_no;
    String phone;

    public ForgotPasswordReq(String admissionNo, String phone) {
        this.admission_no = admissionNo;
        this.phone = phone;
    }
}
