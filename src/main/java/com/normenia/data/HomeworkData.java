package com.normenia.data;

/**
 * A past homework entry: its date and what was set.
 */
public class HomeworkData {

    private String date;
    private String description;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
