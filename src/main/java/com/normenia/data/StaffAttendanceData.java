/*
 * Mutable per-staff row of a day's attendance report. Setters store the id, the name and two
 * status strings, and getters return the name and statuses unchanged. Status text is passed
 * through with no check on its values.
 */
package com.normenia.data;

/**
 * One staff member's forenoon and afternoon attendance for a day.
 */
public class StaffAttendanceData {

    private int staff_id;
    private String name;
    private String fn_status;
    private String an_status;

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFn_status() {
        return fn_status;
    }

    public void setFn_status(String fn_status) {
        this.fn_status = fn_status;
    }

    public String getAn_status() {
        return an_status;
    }

    public void setAn_status(String an_status) {
        this.an_status = an_status;
    }
}
