package com.normenia.staff;

/**
 * One topic row: its name, start date and status.
 */
class SingleRowTopic {
    String topicName;
    String date;
    String status;

    SingleRowTopic(String topicName, String date, String status) {
        this.topicName = topicName;
        this.date = date;
        this.status = status;
    }
}
