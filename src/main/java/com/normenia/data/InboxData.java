package com.normenia.data;

/**
 * A message of the inbox, with its category and when it was sent.
 */
public class InboxData {

    private String category;
    private String message;
    private String datetime;

    public String getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }

    public String getDatetime() {
        return datetime;
    }
}
