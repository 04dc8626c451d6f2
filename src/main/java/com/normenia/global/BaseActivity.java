package com.normenia.global;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's toolbar screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** Makes the layout's toolbar the action bar; the screens put their own title and back button on it. */
    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
