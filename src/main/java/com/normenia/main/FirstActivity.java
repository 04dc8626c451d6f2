/*
 * Opens the sign-in screen by placing LoginFragement in the container.
 */
package com.normenia.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.futuristicschools.teqidea.R;

/**
 * The signed-out screen: the sign-in tabs.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new LoginFragement()).commit();
        }
    }
}
