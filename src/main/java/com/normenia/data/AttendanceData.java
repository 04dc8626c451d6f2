package com.normenia.data;

/**
 * One student's row on the attendance sheet: marks "1" present, "0" absent, "2" leave (college
 * rows use forenoon only). A present student's present type is its mark.
 */
public class AttendanceData {

    private String student_id, first_name, forenoon, afternoon, comments;

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getForenoon() {
        return forenoon;
    }

    public void setForenoon(String forenoon) {
        this.forenoon = forenoon;
    }

    public String getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(String afternoon) {
        this.afternoon = afternoon;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getFn_present_type() {
        return forenoon;
    }

    public String getAn_present_type() {
        return afternoon;
    }
}
