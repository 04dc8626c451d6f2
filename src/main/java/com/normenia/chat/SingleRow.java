package com.normenia.chat;

/**
 * One row of GroupPersonsListAdapter: a person's photo URL and name.
 */
class SingleRow {
    String imageUrl;
    String personName;

    SingleRow(String imageUrl, String personName) {
        this.imageUrl = imageUrl;
        this.personName = personName;
    }
}
