package com.normenia.api.response;

/**
 * Reply of StaffViewStudentAttendanceDetails.php; its rows are not read.
 */
public class StaffViewStudentAttendenceResponse {

    public static class Parameter {
    }
}
