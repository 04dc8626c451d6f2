package com.normenia.api.response;

/**
 * Reply of StaffViewStudentAttendanceDetails.php: each student's attendance for a subject and day.
 */
public class StaffViewStudentAttendenceResponse {

    public static class Parameter {
        private String firstName;
        /** 1 present, 0 absent, anything else leave. */
        private int isPresent;

        public String getFirstName() {
            return firstName;
        }

        public int getIsPresent() {
            return isPresent;
        }
    }
}
