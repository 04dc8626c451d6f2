/*
 * Holds one staff-subject pairing in a nested bean. The bean keeps the staff member's first name,
 * the subject's name and id, and the standard and section, each with its description and id. All
 * values are strings exposed through getters; the outer class declares no fields, so only the bean
 * carries data.
 */
package com.normenia.api.response;

/**
 * A subject of a class and the staff member who teaches it.
 */
public class SubjectStaffAllocationResponse {

    public static class ParametersBean {
        private String first_name;
        private String subject_name;
        private String subject_id;
        private String standard_description;
        private String standard_id;
        private String section_description;
        private String section_id;

        public String getFirst_name() {
            return first_name;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getSubject_id() {
            return subject_id;
        }

        public String getStandard_description() {
            return standard_description;
        }

        public String getStandard_id() {
            return standard_id;
        }

        public String getSection_description() {
            return section_description;
        }

        public String getSection_id() {
            return section_id;
        }
    }
}
