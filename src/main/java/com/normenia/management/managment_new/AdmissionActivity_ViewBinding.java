/*
 * Connects an AdmissionActivity to its views. The constructor looks up ten views by id inside a
 * source view and stores each one in a field of the activity. Later, unbind sets the same ten
 * fields back to null. The one-argument constructor searches the activity's whole window, while
 * the two-argument one searches any view tree it is given. Each binding may be unbound only once.
 */
package com.normenia.management.managment_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binder that fills AdmissionActivity's fields from its layout and clears them on unbind.
 */
public class AdmissionActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, so null here means the
   * bindings are already gone.
   */
  private AdmissionActivity target;

  public AdmissionActivity_ViewBinding(AdmissionActivity target) {
    // The window's decor view is the root of the activity's whole view hierarchy, so
    // setContentView must have run before this constructor or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AdmissionActivity_ViewBinding(AdmissionActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view is of another type. The layout must therefore hold all ten of these ids.
    target.StandardSpinner = Utils.findRequiredViewAsType(source, R.id.StandardSpinner, "field 'StandardSpinner'", Spinner.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.backIMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'backIMG'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.head_inboxNo_TV = Utils.findRequiredViewAsType(source, R.id.head_inboxNo_TV, "field 'head_inboxNo_TV'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdmissionActivity target = this.target;
    // A second unbind stops here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.StandardSpinner = null;
    target.mainContent = null;
    target.backIMG = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.head_inboxNo_TV = null;
    target.recyclerView = null;
    target.loading = null;
  }
}
