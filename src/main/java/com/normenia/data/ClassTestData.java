/*
 * Mutable holder for one subject's class test result. Every value, marks and maximum included, is
 * kept as a String, so callers must parse before doing any arithmetic. The setters accept null or
 * non-numeric text without checks.
 */
package com.normenia.data;

/**
 * A student's mark in one subject of a class test, with the test's maximum.
 */
public class ClassTestData {

    private String mark_id, marks, subject_id, subject_name, max_marks;

    public String getMark_id() {
        return mark_id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public void setMax_marks(String max_marks) {
        this.max_marks = max_marks;
    }
}
