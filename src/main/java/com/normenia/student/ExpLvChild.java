package com.normenia.student;

/**
 * A homework entry of a subject group: what was set and its date.
 */
public class ExpLvChild {

    private String homeWork;
    private String date;

    public String gethomeWork() {
        return homeWork;
    }

    public String getDate() {
        return date;
    }
}
