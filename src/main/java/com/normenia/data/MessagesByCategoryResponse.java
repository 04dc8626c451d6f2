package com.normenia.data;

/**
 * Reply of getStudentMessagesByCategory.php: a student's messages of one category.
 */
public class MessagesByCategoryResponse {

    public static class Parameter {
        private String message;
        private String date;

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
