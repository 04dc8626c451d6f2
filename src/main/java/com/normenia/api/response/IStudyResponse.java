/*
 * Holds a reply's success flag, message and list of subject entries. Each entry keeps only a
 * subject name, and exposes it solely through toString, so the entries can be shown directly
 * wherever objects are rendered by their string form.
 */
package com.normenia.api.response;

import java.util.List;

/**
 * Reply of subject-details/get-all-subjects: the student's I-Study subjects.
 */
public class IStudyResponse {

    private boolean success;
    private String message;
    private List<ParametersEntity> parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<ParametersEntity> getParameters() {
        return parameters;
    }

    public static class ParametersEntity {
        private String subject_name;

        /** The label of the subject list. */
        @Override
        public String toString() {
            // Nothing in this class assigns subject_name, so this returns null unless the value
            // was filled in from a reply.
            return subject_name;
        }
    }
}
