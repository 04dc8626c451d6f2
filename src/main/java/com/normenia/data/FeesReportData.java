/*
 * Mutable row for one class in the fees report; setters fill it and getters return the values
 * unchanged. Strength is an int, while the four money amounts stay Strings, so any total or sort
 * needs the caller to parse them first.
 */
package com.normenia.data;

/**
 * One class of the fees report: its strength and the assessed, collected, pending and overdue
 * amounts.
 */
public class FeesReportData {

    private int id;
    private int strength;
    private String class_name;
    /**
     * The amounts are held as text exactly as set, so separators or decimals pass through to the
     * display unchanged.
     */
    private String assessed;
    private String collected;
    private String pending;
    private String overdue;

    public void setId(int id) {
        this.id = id;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getAssessed() {
        return assessed;
    }

    public void setAssessed(String assessed) {
        this.assessed = assessed;
    }

    public String getCollected() {
        return collected;
    }

    public void setCollected(String collected) {
        this.collected = collected;
    }

    public String getPending() {
        return pending;
    }

    public void setPending(String pending) {
        this.pending = pending;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }
}
