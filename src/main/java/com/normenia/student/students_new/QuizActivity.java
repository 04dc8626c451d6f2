/*
 * Pages through the image URLs passed in the "images" string-list extra, one page per URL, through
 * ViewPagerAdapter.
 */
package com.normenia.student.students_new;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.futuristicschools.teqidea.R;
import com.normenia.adapter.ViewPagerAdapter;
import com.normenia.global.BaseActivity;

import java.util.ArrayList;

/**
 * Pages the images whose URLs it is given in the extra "images".
 */
public class QuizActivity extends BaseActivity {

    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        viewPager = findViewById(R.id.viewPager);
        // A missing extra becomes an empty list, so the pager shows no pages and the adapter never
        // gets null.
        viewPager.setAdapter(new ViewPagerAdapter(this, images != null ? images : new ArrayList<String>()));
    }
}
