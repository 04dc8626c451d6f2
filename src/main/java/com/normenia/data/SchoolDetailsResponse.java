/*
 * Read-only holder for the school details reply: a success flag and a list of Parameter entries.
 * Each entry carries address, email, phone and website text. With no setters or constructors, the
 * private fields can only be set reflectively; left unset, success reads false and the list null.
 */
package com.normenia.data;

import java.util.List;

/**
 * Reply of getSchoolDetails.php: the school's contact details.
 */
public class SchoolDetailsResponse {

    private boolean success;
    /**
     * The getter hands back this list object itself, so changes made by a caller are seen by every
     * other holder of this reply.
     */
    private List<Parameter> parameters;

    public boolean getSuccess() {
        return success;
    }

    public List<Parameter> getParameters() {
        return parameters;
    }

    public static class Parameter {
        private String address;
        private String email_id;
        private String phone_number;
        private String website_address;

        public String getAddress() {
            return address;
        }

        public String getEmailId() {
            return email_id;
        }

        public String getPhoneNumber() {
            return phone_number;
        }

        public String getWebsiteAddress() {
            return website_address;
        }
    }
}
