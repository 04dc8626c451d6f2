/*
 * Holds a name plus two further text values, set once at construction.
 */
package com.normenia.adapter;

class SingleRow {
    String name;
    String an;
    String fn;

    SingleRow(String name, String fn, String an) {
        this.name = name;
        this.fn = fn;
        this.an = an;
    }
}
