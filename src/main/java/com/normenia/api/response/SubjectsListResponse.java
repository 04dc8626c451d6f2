/*
 * Holds a reply's success flag, message and list of subject entries, each pairing an int id with a
 * name. Because toString returns the name, a list of entries displays by subject name.
 */
package com.normenia.api.response;

import java.util.List;

/**
 * Reply of listSubjectsByStudentId.php: the student's subjects.
 */
public class SubjectsListResponse {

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
        private int subject_id;
        private String subject_name;

        /**
         * Lets code build entries directly; for example, new ParametersEntity(3, "Maths") reports
         * id 3 and displays as Maths.
         */
        public ParametersEntity(int subjectId, String subjectName) {
            this.subject_id = subjectId;
            this.subject_name = subjectName;
        }

        public int getSubjectId() {
            return subject_id;
        }

        /** The label of the subject spinners. */
        @Override
        public String toString() {
            return subject_name;
        }
    }
}
