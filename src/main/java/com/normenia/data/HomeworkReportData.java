/*
 * Mutable per-staff row of a day's homework report: a name plus four int counts, set through
 * setters and read back unchanged. A count that is never set reads as 0, the int default, and a
 * null name stays null.
 */
package com.normenia.data;

/**
 * One staff member's homework counts for a day.
 */
public class HomeworkReportData {

    private int staff_id;
    private String staff_name;
    /**
     * Each count is stored on its own; nothing here requires the three partial counts to add up to
     * the total, so a row with total 5 and parts 2, 1 and 1 is kept as given.
     */
    private int total_hw_count;
    private int punched_hw_count;
    private int no_homweork_count;
    private int not_punched_hw_count;

    public void setStaff_id(int staff_id) {
        this.staff_id = staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public int getTotal_hw_count() {
        return total_hw_count;
    }

    public void setTotal_hw_count(int total_hw_count) {
        this.total_hw_count = total_hw_count;
    }

    public int getPunched_hw_count() {
        return punched_hw_count;
    }

    public void setPunched_hw_count(int punched_hw_count) {
        this.punched_hw_count = punched_hw_count;
    }

    public int getNo_homweork_count() {
        return no_homweork_count;
    }

    public void setNo_homweork_count(int no_homweork_count) {
        this.no_homweork_count = no_homweork_count;
    }

    public int getNot_punched_hw_count() {
        return not_punched_hw_count;
    }

    public void setNot_punched_hw_count(int not_punched_hw_count) {
        this.not_punched_hw_count = not_punched_hw_count;
    }
}
