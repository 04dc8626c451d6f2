package com.normenia.management.managment_new;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.normenia.global.AppController;

/**
 * Shows the picture whose URL comes in the extra "news_image", over the whole screen.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkImageView image = new NetworkImageView(this);
        setContentView(image);
        image.setImageUrl(getIntent().getStringExtra("news_image"), AppController.getInstance().getImageLoader());
    }
}
