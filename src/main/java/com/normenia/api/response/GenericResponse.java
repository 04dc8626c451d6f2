package com.normenia.api.response;

/**
 * A reply that carries only its outcome and message.
 */
public class GenericResponse {

    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
