package com.normenia.staff.staff_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The progress report of one subject of a class, for its teacher: shows the class and section
 * and the subject it is opened with (extras class_section, subject).
 */
public class StaffClassDetailProgressReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvClass = new TextView(this);
        tvClass.setPadding(32, 32, 32, 32);
        tvClass.setText(getIntent().getStringExtra("class_section") + "\n" + getIntent().getStringExtra("subject"));
        setContentView(tvClass);
    }
}
