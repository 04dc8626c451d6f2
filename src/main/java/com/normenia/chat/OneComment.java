package com.normenia.chat;

/**
 * One chat message as DiscussArrayAdapter shows it: left for a message from the other person.
 */
public class OneComment {
    public boolean left;
    public String comment;

    public OneComment(boolean left, String comment) {
        this.left = left;
        this.comment = comment;
    }
}
