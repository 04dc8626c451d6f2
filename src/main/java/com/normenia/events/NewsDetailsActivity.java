/*
 * Shows news items one per page in a ViewPager, starting at the position carried by a sticky
 * NewsEventModel on EventBus. onCreate consumes that event, builds a NewsViewPagerAdapter over its
 * list and wires the previous and next buttons. hideButtons recomputes the buttons' visibility
 * from the current page. The inner DownloadFileFromURL task saves the file at a given URL to
 * external storage, names it after the current item's title, and reports progress in a dialog.
 */
package com.normenia.events;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.response.NewsResponse;
import com.normenia.data.NewsEventModel;
import com.normenia.global.BaseActivity;
import com.normenia.global.MyFunctions;
import com.normenia.news.NewsViewPagerAdapter;
import com.futuristicschools.teqidea.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_nav)
    ImageView mIvNav;
    @BindView(R.id.iv_tb_notification)
    ImageView ivTbNotification;
    @BindView(R.id.iv_tb_search)
    ImageView ivTbSearch;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    Activity activity;
    @BindView(R.id.bt_previous)
    AppCompatButton mBtnPrevious;
    @BindView(R.id.bt_next)
    AppCompatButton mBtnNext;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * Replaced in onCreate by the event's list; hideButtons and the download task index into it by
     * the pager's current position.
     */
    List<NewsResponse.ParametersBean> listofnews = new ArrayList<>();

    @BindView(R.id.prev_next_RL)
    RelativeLayout prevNextRL;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_details);
        ButterKnife.bind(this);
        MyFunctions.statusbarToolbarColor(getWindow(), toolbar, this);
        initToolbar(toolbar);

        prevNextRL.setVisibility(View.VISIBLE);

        // The colour comes from shared preferences. An empty or malformed value makes
        // Color.parseColor throw, which is caught, so the bar keeps its layout colour.
        try {
            prevNextRL.setBackgroundColor(Color.parseColor(MyFunctions.getSharedPrefs(this,
                    "actionbar_color", "")));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // removeStickyEvent both returns the event and clears it, so it is delivered only once.
        NewsEventModel newsEventModel = EventBus.getDefault().removeStickyEvent(NewsEventModel.class);

        if (newsEventModel != null) {
            this.mTvTitle.setText(newsEventModel.getIsFromTitle());
        }

        // The sticky event is consumed on first creation, so a recreated activity has nothing to show
        if (newsEventModel == null) {
            finish();
            return;
        }

        listofnews = newsEventModel.getParameters();

        NewsViewPagerAdapter newsViewPagerAdapter = new NewsViewPagerAdapter(this, getSupportFragmentManager(), listofnews);
        mViewPager.setAdapter(newsViewPagerAdapter);
        // Opens on the item whose position the event carries.
        mViewPager.setCurrentItem(newsEventModel.getPosition());

        // hideButtons runs on every scroll callback, so the buttons follow swipes as well as
        // button taps.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                hideButtons();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBtnPrevious.setOnClickListener(this);
        mBtnNext.setOnClickListener(this);
        mIvNav.setOnClickListener(this);

        hideButtons();

    }


    /**
     * Previous is hidden on the first page. Next is hidden when there is a single item or on the
     * last page. With 5 items, page 0 hides only Previous, page 4 hides only Next, and pages 1 to
     * 3 show both.
     */
    private void hideButtons() {
        int currentPosition = mViewPager.getCurrentItem();

        if (currentPosition == 0) {
            mBtnPrevious.setVisibility(View.INVISIBLE);
        } else {
            mBtnPrevious.setVisibility(View.VISIBLE);
        }

        if (listofnews.size() - 1 == 0) {
            mBtnNext.setVisibility(View.INVISIBLE);
        } else if (listofnews.size() - 1 == currentPosition) {
            mBtnNext.setVisibility(View.INVISIBLE);
        } else {
            mBtnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_previous:
                // ViewPager clamps out-of-range positions to its item range, so the request cannot
                // move past the first or last page.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                hideButtons();
                break;
            case R.id.bt_next:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                hideButtons();
                break;
            case R.id.iv_nav:
                super.onBackPressed();
                break;
        }
    }

    /**
     * Takes the file URL as the first execute argument. onPreExecute runs on the UI thread to name
     * the file and show a cancelable horizontal progress dialog. doInBackground downloads, and
     * onPostExecute reports success when the result is non-null.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        private ProgressDialog pDialog;
        String image_title = "";
        OutputStream output;
        InputStream input;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The file name is the current item's title plus ".jpg", so two items with the same
            // title write to the same file.
            image_title = listofnews.get(mViewPager.getCurrentItem()).getNews_title() + ".jpg";
            pDialog = new ProgressDialog(NewsDetailsActivity.this);
            pDialog.setMessage("Downloading Image. Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setMax(100);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try {
                URL url = new URL(f_url[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                //External directory path to save file
                File folder = new File(Environment.getExternalStorageDirectory().getPath() + "/Maple Campus");
                // mkdir creates only the last folder. If it fails, the task returns null and the
                // failure toast appears.
                boolean success = true;
                if (!folder.exists()) {
                    success = folder.mkdir();
                }
                if (!success) {
                    return null;
                }

                try {
                    //Create Output stream
                    output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Maple Campus/" + image_title);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }

                byte data[] = new byte[1024];
                long total = 0;
                // Progress is the percentage of Content-Length read so far; for example, 51200 of
                // 204800 bytes gives 25. When the server sends no length, getContentLength returns
                // -1 and no progress is published.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress, when the server gave the length....
                    if (lengthOfFile > 0)
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    // writing data to file
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
                // closing streams
                output.close();
                input.close();

                return "Complete";

            } catch (Exception e) {
                // Any exception yields null, which onPostExecute reports as a failed save.
                Log.e("Error: ", e.getMessage());
                return null;
            } finally {
                // closes the streams also when the download stops early
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        /**
         * Receives the percentage strings published in doInBackground and parses them back to int
         * for the dialog.
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
             pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String result) {
            pDialog.dismiss();
            if (result != null)
                MyFunctions.toastShort(NewsDetailsActivity.this, "Image Saved Successfully to " + "\n" + Environment.getExternalStorageDirectory().getPath() + "/Maple Campus/" + image_title);
            else
                MyFunctions.toastShort(NewsDetailsActivity.this, "Failed to save Image");
        }
    }
}
