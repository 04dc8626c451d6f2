/*
 * Holds a reply's success flag, message and a nested parameters object, all read through getters.
 */
package com.normenia.api.response;

/**
 * Reply of initalize_transaction_details.php: the transaction started for a payment.
 */
public class InitializePaymentResponse {

    private boolean success;
    private String message;
    private ParametersEntity parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ParametersEntity getParameters() {
        return parameters;
    }

    /**
     * Declares no fields, so no values from the reply's parameters are kept here.
     */
    public static class ParametersEntity {
    }
}
