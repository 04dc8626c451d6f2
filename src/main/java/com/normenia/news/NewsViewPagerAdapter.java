/*
 * Turns a list of news items into pager pages. The pager asks for a count and then for fragments
 * by position, and each new fragment receives its item in an argument bundle.
 */
package com.normenia.news;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.normenia.api.response.NewsResponse;
import com.normenia.global.Constants;

import java.util.List;

/**
 * One NewsDescFragment page per news item, each given its item under Constants.KEY_NEWS.
 */
public class NewsViewPagerAdapter extends FragmentStatePagerAdapter {

    private final List<NewsResponse.ParametersBean> listofnews;

    public NewsViewPagerAdapter(Context context, FragmentManager fm, List<NewsResponse.ParametersBean> listofnews) {
        // With this behavior only the page on screen is resumed; the neighbouring pages stay
        // merely started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.listofnews = listofnews;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // putSerializable requires the news bean to be Serializable.
        args.putSerializable(Constants.KEY_NEWS, listofnews.get(position));
        NewsDescFragment fragment = new NewsDescFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return listofnews.size();
    }
}
