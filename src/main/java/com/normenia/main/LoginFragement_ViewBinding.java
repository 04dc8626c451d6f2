/*
 * Connects LoginFragement's tab layout, pager and icon fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.normenia.main;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.tabs.TabLayout;

public class LoginFragement_ViewBinding implements Unbinder {
  private LoginFragement target;

  /**
   * Each lookup searches only the given root view and fails with an exception naming the field if
   * the id is absent or the view has another type.
   */
  public LoginFragement_ViewBinding(LoginFragement target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.IconIv = Utils.findRequiredViewAsType(source, R.id.IconIv, "field 'IconIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginFragement target = this.target;
    // A second unbind throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.IconIv = null;
  }
}
