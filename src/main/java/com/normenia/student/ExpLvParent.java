package com.normenia.student;

import java.util.ArrayList;

/**
 * A subject group of the homework list, with its homework entries.
 */
public class ExpLvParent {

    private String subName;
    private String countHomeWork;
    private ArrayList<ExpLvChild> children;

    public String getsubName() {
        return subName;
    }

    public String getcountHomeWork() {
        return countHomeWork;
    }

    public ArrayList<ExpLvChild> getChildren() {
        return children;
    }
}
