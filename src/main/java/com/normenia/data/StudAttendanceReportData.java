/*
 * Mutable row for one class in the daily attendance report, filled by setters and read back
 * unchanged. Counts are Strings, while the punched flag is an int. Nothing here checks that
 * present, absent and leave add up to the strength.
 */
package com.normenia.data;

/**
 * One class's attendance for a day: strength, present, absent, leave, its in-charge, and whether
 * attendance was taken (is_punched 1).
 */
public class StudAttendanceReportData {

    private int id;
    private String class_name;
    /**
     * Strength and the three counts stay as text, so a percentage needs parsing first: strength
     * "40" with present "36" gives 90.
     */
    private String total_strength;
    private String present;
    private String absent;
    private String leave;
    private String staff_name;
    /**
     * An int that is never set reads as 0, the same as attendance not taken; any other value is
     * stored as given.
     */
    private int is_punched;

    public void setId(int id) {
        this.id = id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getTotal_strength() {
        return total_strength;
    }

    public void setTotal_strength(String total_strength) {
        this.total_strength = total_strength;
    }

    public String getPresent() {
        return present;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public String getAbsent() {
        return absent;
    }

    public void setAbsent(String absent) {
        this.absent = absent;
    }

    public String getLeave() {
        return leave;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public int getIs_punched() {
        return is_punched;
    }

    public void setIs_punched(int is_punched) {
        this.is_punched = is_punched;
    }
}
