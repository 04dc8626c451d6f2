/*
 * Looks up nineteen views by id under a root view, stores them in fields of a News activity, and
 * clears those fields on unbind. The one-argument constructor uses the activity's decor view as
 * the root, so setContentView must already have run. Every lookup is required: Butter Knife's
 * Utils throws IllegalStateException when an id is missing or the view has another type.
 */
package com.normenia.events;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binds News fields to views in the activity_news layout and clears them on unbind.
 */
public class News_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private News target;

  public News_ViewBinding(News target) {
    // The decor view holds the content set by setContentView, so the ids resolve only after that
    // call.
    this(target, target.getWindow().getDecorView());
  }

  public News_ViewBinding(News target, View source) {
    this.target = target;

    // Each field is assigned directly, so it must be visible to this class; the quoted field name
    // goes into the exception message when a lookup fails.
    target.backIMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'backIMG'", ImageView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.SwipeToRefresh = Utils.findRequiredViewAsType(source, R.id.SwipeToRefresh, "field 'SwipeToRefresh'", SwipeRefreshLayout.class);
    target.newspaperIMG = Utils.findRequiredViewAsType(source, R.id.newspaper_IMG, "field 'newspaperIMG'", ImageView.class);
    target.newspaperLL = Utils.findRequiredViewAsType(source, R.id.newspaper_LL, "field 'newspaperLL'", LinearLayout.class);
    target.newsnoTV = Utils.findRequiredViewAsType(source, R.id.newsno_TV, "field 'newsnoTV'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.errorDialogLL = Utils.findRequiredViewAsType(source, R.id.errorDialog_LL, "field 'errorDialogLL'", LinearLayout.class);
    target.headTextDialog = Utils.findRequiredViewAsType(source, R.id.head_text_dialog, "field 'headTextDialog'", TextView.class);
    target.subheadTextDialog = Utils.findRequiredViewAsType(source, R.id.subhead_text_dialog, "field 'subheadTextDialog'", TextView.class);
    target.btnDialog = Utils.findRequiredViewAsType(source, R.id.btn_dialog, "field 'btnDialog'", Button.class);
    target.successImg = Utils.findRequiredViewAsType(source, R.id.success_img, "field 'successImg'", ImageView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    News target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding holds no reference to the activity afterwards.
    this.target = null;

    // Every field is set to null, so code in News must not touch these views after unbind.
    target.backIMG = null;
    target.mainContent = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.appbar = null;
    target.recyclerView = null;
    target.SwipeToRefresh = null;
    target.newspaperIMG = null;
    target.newspaperLL = null;
    target.newsnoTV = null;
    target.tvToolbarTitle = null;
    target.errorDialogLL = null;
    target.headTextDialog = null;
    target.subheadTextDialog = null;
    target.btnDialog = null;
    target.successImg = null;
    target.collapsingToolbar = null;
    target.loading = null;
    target.tvEmpty = null;
  }
}
