/*
 * Read-only holder for the payment schedule reply. A success flag and a message sit beside the
 * list of terms. With no setters, the private fields can only be set reflectively; left unset,
 * success is false and the list is null.
 */
package com.normenia.data;

import java.util.List;

/**
 * Reply of paymentSchedule.php: a student's fee terms with amount, due date and status.
 */
public class PaymentScheduleResponse {

    private boolean success;
    private String message;
    private List<ParametersEntity> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ParametersEntity> getParameters() {
        return parameters;
    }

    /**
     * The schedule id is an int while amount, date and status stay text, so any check on status or
     * due date compares strings and any sum needs parsing.
     */
    public static class ParametersEntity {
        private int fees_payment_schedule_id;
        private String paymentScheduleTitle;
        private String amount;
        private String date;
        private String status;

        public int getFees_payment_schedule_id() {
            return fees_payment_schedule_id;
        }

        public String getPaymentScheduleTitle() {
            return paymentScheduleTitle;
        }

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
