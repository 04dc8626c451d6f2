package com.normenia.management.managment_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The progress report of one subject of a class, for the management: shows the class, section
 * and subject it is opened with (extras std_des, sec_des, sub).
 */
public class ManagementProgressReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvClass = new TextView(this);
        tvClass.setPadding(32, 32, 32, 32);
        tvClass.setText(getIntent().getStringExtra("std_des") + "-" + getIntent().getStringExtra("sec_des")
                + "\n" + getIntent().getStringExtra("sub"));
        setContentView(tvClass);
    }
}
