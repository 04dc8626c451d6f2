package com.normenia.data;

/**
 * A holiday: its name, first day and last day ("" for a single day).
 */
public class HolidayData {

    private String event;
    private String date;
    private String end_date;

    public String getEvent() {
        return event;
    }

    public String getDate() {
        return date;
    }

    public String getEnd_date() {
        return end_date;
    }
}
