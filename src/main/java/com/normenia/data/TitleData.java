/*
 * Mutable split-up row of a subject's marks, filled by setters. The mark and the maximum are kept
 * as Strings, so a caller working out a share must parse both first: mark 18 of 20 gives 90
 * percent.
 */
package com.normenia.data;

/**
 * One split-up row of a subject's marks: title, mark and maximum.
 */
public class TitleData {

    private String title_id;
    private String title;
    private String mark;
    private String max_marks;

    public void setTitle_id(String title_id) {
        this.title_id = title_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMax_marks() {
        return max_marks;
    }

    public void setMax_marks(String max_marks) {
        this.max_marks = max_marks;
    }
}
