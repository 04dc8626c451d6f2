package com.normenia.api.request;

/**
 * Body of subject-details/get-all-subjects: the student whose I-Study subjects are listed.
 */
public class IStudyRequest {

    private String student_id;

    public IStudyRequest(String student_id) {
        this.student_id = student_id;
    }
}
