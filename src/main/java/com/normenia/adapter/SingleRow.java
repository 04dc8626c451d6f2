package com.normenia.adapter;

/**
 * Holds three strings per row; no behaviour.
 */
class SingleRow {
    String Names;
    String an;
    String fn;

    SingleRow(String Names2, String fn2, String an2) {
        this.Names = Names2;
        this.fn = fn2;
        this.an = an2;
    }
}
