package com.normenia.data;

/**
 * Reply of getAllMessageCategory.php: the categories of the inbox messages.
 */
public class MessagesCategoryListResponse {

    public static class Parameter {
        private String categoryName;

        public String getCategoryName() {
            return categoryName;
        }
    }
}
