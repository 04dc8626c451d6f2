/*
 * Pairs a subject id with its display name. Both are fixed by the constructor, since neither field
 * has a setter.
 */
package com.normenia.data;

/**
 * A subject of the student's marks list.
 */
public class SubjectData {

    private String subject_id;
    private String name;

    public SubjectData(String subject_id, String name) {
        this.subject_id = subject_id;
        this.name = name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getName() {
        return name;
    }
}
