package com.normenia.global;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's toolbar screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** Makes the layout's toolbar the action bar, with the up arrow that the screens handle. */
    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
