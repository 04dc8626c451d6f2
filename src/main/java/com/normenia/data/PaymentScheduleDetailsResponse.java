/*
 * Read-only holder for the payment schedule details reply: a success flag, a message, the payable
 * heads and the refunds. With no setters or constructors, the private fields can only be set
 * reflectively. Left unset, success reads false and both lists read null.
 */
package com.normenia.data;

import java.util.List;

/**
 * Reply of paymentScheduleDetails.php: the payable heads of a fee term and its refunds.
 */
public class PaymentScheduleDetailsResponse {

    private boolean success;
    private String message;
    private List<Parameters> parameters;
    private List<Refund> refunds;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Parameters> getParameters() {
        return parameters;
    }

    public List<Refund> getRefunds() {
        return refunds;
    }

    public static class Parameters {
    }

    /**
     * Pairs a refund label with its amount, both kept as text.
     */
    public static class Refund {
        private String refund;
        private String amount;

        public String getRefund() {
            return refund;
        }

        public String getAmount() {
            return amount;
        }
    }
}
