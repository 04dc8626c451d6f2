/*
 * Pages through a list of image URLs in a ViewPager, one page per URL, with Glide loading each
 * image. instantiateItem inflates the page, adds it to the pager and returns the page view itself
 * as the page key. isViewFromObject and destroyItem rely on that key, so the root of
 * attachment_pop_up_adapter must be a LinearLayout or their casts fail.
 */
package com.normenia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.normenia.student.students_new.QuizActivity;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    // Declare Variables
    Context context;
    Activity activity;
    LayoutInflater inflater;
    int[] flag = {R.drawable.aadhar, R.drawable.abc_bk,
            R.drawable.achievement, R.drawable.apply_lv_iv};

    ArrayList<String> arrayImageList;

    /**
     * Only a QuizActivity can build this adapter; it serves both as the inflater source and as the
     * Glide context.
     */
    public ViewPagerAdapter(QuizActivity context, ArrayList<String> arrayImageList) {
        activity = context;
        this.arrayImageList = arrayImageList;
    }
    @Override
    public int getCount() {
        // The page count follows the URL list, so an empty list gives no pages.
        return this.arrayImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Declare Variables
        ImageView imageView;

        // The inflater is fetched again for every page.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.attachment_pop_up_adapter, container,
                false);

        // Locate the ImageView in the item layout
        imageView = itemView.findViewById(R.id.imageView);

        // Load the image at this position into the ImageView
        String logoUrl = arrayImageList.get(position);
        // A null URL leaves the image view as the layout sets it, so no load is started.
        if (logoUrl != null) {
            Glide.with(activity).load(logoUrl).into(imageView);
        }


        // Add the item view to ViewPager
        ((ViewPager) container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove the item view from ViewPager
        ((ViewPager) container).removeView((LinearLayout) object);

    }
}
