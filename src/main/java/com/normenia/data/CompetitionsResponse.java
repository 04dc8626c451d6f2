package com.normenia.data;

/**
 * Reply of the competitions list: the competitions a student registered for.
 */
public class CompetitionsResponse {

    public static class Parameter {
        private String title;
        private String description;
        private String date_of_register;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getDateOfRegister() {
            return date_of_register;
        }
    }
}
