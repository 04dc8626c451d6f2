package com.normenia.data;

/**
 * A staff member of the school list: name and photo path.
 */
public class StaffData {

    private String first_name;
    private String image_path;

    public String getFirst_name() {
        return first_name;
    }

    public String getImage_path() {
        return image_path;
    }
}
