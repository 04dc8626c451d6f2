/*
 * Binds each @BindView field of NewsDetailsActivity to its view in the layout, and clears the
 * fields again later. The one-argument constructor searches the window's decor view, while the
 * two-argument form searches a given root view. Each lookup fails with an error naming the field
 * when the id is missing or the view has the wrong type. unbind nulls every bound field and throws
 * if it is called a second time.
 */
package com.normenia.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.futuristicschools.teqidea.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
    private NewsDetailsActivity target;

    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
        // The decor view contains the layout's ids only after setContentView has run, so binding
        // must follow it.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target, View source) {
        this.target = target;

        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mBtnPrevious = Utils.findRequiredViewAsType(source, R.id.bt_previous, "field 'mBtnPrevious'", AppCompatButton.class);
        target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'mBtnNext'", AppCompatButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvNav = Utils.findRequiredViewAsType(source, R.id.iv_nav, "field 'mIvNav'", ImageView.class);
        target.ivTbNotification = Utils.findRequiredViewAsType(source, R.id.iv_tb_notification, "field 'ivTbNotification'", ImageView.class);
        target.ivTbSearch = Utils.findRequiredViewAsType(source, R.id.iv_tb_search, "field 'ivTbSearch'", ImageView.class);
        // This field is typed as a plain View, so it is looked up without a type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.prevNextRL = Utils.findRequiredViewAsType(source, R.id.prev_next_RL, "field 'prevNextRL'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NewsDetailsActivity target = this.target;
        // target is cleared before the fields, which is what makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading = null;
        target.mViewPager = null;
        target.mBtnPrevious = null;
        target.mBtnNext = null;
        target.toolbar = null;
        target.mTvTitle = null;
        target.mIvNav = null;
        target.ivTbNotification = null;
        target.ivTbSearch = null;
        target.view = null;
        target.fab = null;
        target.prevNextRL = null;
    }
}
