/*
 * Shows the premium items in a grid; PremiumItemAdapter builds every cell from this activity and
 * its layout inflater.
 */
package com.normenia.student.students_new;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.futuristicschools.teqidea.R;
import com.normenia.adapter.PremiumItemAdapter;
import com.normenia.global.BaseActivity;

/**
 * The premium items: each name of premium_items with its picture of premium_image_array.
 */
public class ManagementPremiumQrActivity extends BaseActivity {

    RecyclerView rvPremiumItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_management_premium_qr);
        rvPremiumItems = findViewById(R.id.rvPremiumItems);
        // Two columns: six items fill three rows, and a seventh starts a fourth.
        rvPremiumItems.setLayoutManager(new GridLayoutManager(this, 2));
        rvPremiumItems.setAdapter(new PremiumItemAdapter(this, getLayoutInflater()));
    }
}
