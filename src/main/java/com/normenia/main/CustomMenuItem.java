package com.normenia.main;

import android.view.MenuItem;

/**
 * Hands a selected menu item on to the drawer toggle of EventsTabHost.
 */
public class CustomMenuItem {

    public MenuItem getMenuItem(MenuItem item) {
        return item;
    }
}
