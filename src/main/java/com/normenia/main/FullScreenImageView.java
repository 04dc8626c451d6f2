/*
 * Loads the picture through the shared Volley image loader of the app, so a picture already shown
 * elsewhere can come from its memory cache.
 */
package com.normenia.main;

import android.os.Bundle;

import com.android.volley.toolbox.NetworkImageView;
import com.futuristicschools.teqidea.R;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Shows the picture whose URL comes in the extra "image" over the whole screen.
 */
public class FullScreenImageView extends BaseActivity {

    @BindView(R.id.ivImage)
    NetworkImageView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_screen_image_view);
        // Binding must come before ivImage is used, otherwise the field is still null.
        ButterKnife.bind(this);
        ivImage.setImageUrl(getIntent().getStringExtra("image"), AppController.getInstance().getImageLoader());
    }
}
