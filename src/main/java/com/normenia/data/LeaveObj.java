/*
 * Mutable holder for one leave request, filled through setters. All four values are Strings stored
 * as given, and the application date stays text with no parsing or format check.
 */
package com.normenia.data;

/**
 * A student's leave request as the staff leave list shows it.
 */
public class LeaveObj {

    private String student_id, student_name, reason, date_of_application;

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDate_of_application() {
        return date_of_application;
    }

    public void setDate_of_application(String date_of_application) {
        this.date_of_application = date_of_application;
    }
}
