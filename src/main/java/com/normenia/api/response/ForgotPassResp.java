package com.normenia.api.response;

/**
 * Reply of v4/ForgotPassword.php: the e-mail on file that the reset mail went to.
 */
public class ForgotPassResp {

    private boolean success;
    private String message;
    private Parameters parameters;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public static class Parameters {
        private String email;

        public String getEmail() {
            return email;
        }
    }
}
