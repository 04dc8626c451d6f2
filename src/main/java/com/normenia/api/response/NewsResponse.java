/*
 * Holds a reply's success flag, message and list of news items. Each item carries a title, a
 * description, an updated date, and URLs for an attachment and an image, all as strings read
 * through getters. Only the items implement Serializable, not the outer reply, so the items can be
 * passed on by themselves.
 */
package com.normenia.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of SchoolNewsFeedsList_v4.php: the school's news items.
 */
public class NewsResponse {

    private boolean success;
    private String message;
    private List<ParametersBean> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ParametersBean> getParameters() {
        return parameters;
    }

    /** One news item; serializable, as each details page gets it in its arguments. */
    public static class ParametersBean implements Serializable {
        private String news_title;
        private String news_description;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        private String updated_date;
        private String attachment_url;
        private String image_url;

        public String getNews_title() {
            return news_title;
        }

        public String getNews_description() {
            return news_description;
        }

        public String getUpdated_date() {
            return updated_date;
        }

        public String getAttachment_url() {
            return attachment_url;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
