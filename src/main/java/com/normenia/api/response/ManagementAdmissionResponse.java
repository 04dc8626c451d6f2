/*
 * Holds a reply's success flag, message and list of admission entries. Each entry has a numeric
 * id, along with the student's name, standard, a path and an approve_status, all as strings.
 * Values are exposed only through getters; none of these classes has a setter or a constructor
 * that takes values, so they stay as the reply filled them.
 */
package com.normenia.api.response;

import java.util.List;

/**
 * Reply of v4/admission_application.php: the admission applications and their approve_status
 * ("approve", "reject", or still open).
 */
public class ManagementAdmissionResponse {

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

    public static class ParametersBean {
        private int id;
        private String student_name;
        private String standard;
        private String path;
        private String approve_status;

        public int getId() {
            return id;
        }

        public String getStudent_name() {
            return student_name;
        }

        public String getStandard() {
            return standard;
        }

        public String getPath() {
            return path;
        }

        public String getApprove_status() {
            return approve_status;
        }
    }
}
