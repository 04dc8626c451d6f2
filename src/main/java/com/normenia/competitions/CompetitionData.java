/*
 * Holds a competition's title, description, image URL and date as final strings set once in the
 * constructor. Only getters read them, so a changed competition needs a new instance, and a null
 * passed in is returned as null.
 */
package com.normenia.competitions;

/**
 * One competition of the competitions list.
 */
public class CompetitionData {

    private final String title, description, image_url, date_of_competition;

    public CompetitionData(String title, String description, String image_url, String date_of_competition) {
        this.title = title;
        this.description = description;
        this.image_url = image_url;
        this.date_of_competition = date_of_competition;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getDate_of_competition() {
        return date_of_competition;
    }
}
