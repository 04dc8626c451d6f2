/*
 * Holds a parsed report reply: a success flag, a message and one bean per student, all read
 * through getters and with no setters.
 */
package com.normenia.staff;

import java.util.List;

/**
 * Reply of v4/StaffViewStudentAttendanceSummaryDetails.php: per student the days counted, the days
 * present and the percentage, over a period.
 */
public class StaffConsolidatedAttendanceResponse {

    /**
     * Stays false unless the reply sets it, since a boolean field defaults to false.
     */
    private boolean success;
    private String message;
    private List<ParametersBean> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ParametersBean> getParameters() {
        return parameters;
    }

    public static class ParametersBean {
        /**
         * All five values are kept as text, so the counts and the percentage are neither checked
         * nor computed here.
         */
        private String first_name, total, present, percentage, image_path;

        public String getFirst_name() {
            return first_name;
        }

        public String getTotal() {
            return total;
        }

        public String getPresent() {
            return present;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getImage_path() {
            return image_path;
        }
    }
}
