/*
 * Looks up each of AboutUs's six view fields by id under a root view and assigns them, failing if
 * a view is missing or has the wrong type. unbind clears them again and may run only once.
 */
package com.normenia.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  public AboutUs_ViewBinding(AboutUs target) {
    // With no explicit root, the activity's decor view is used, which only holds the views after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUs_ViewBinding(AboutUs target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a TextView; the quoted text names the field in that
    // error.
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tvVersionNumber, "field 'tvVersionNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSchoolMail = Utils.findRequiredViewAsType(source, R.id.tvSchoolMail, "field 'tvSchoolMail'", TextView.class);
    target.tvSchoolPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvSchoolPhoneNumber, "field 'tvSchoolPhoneNumber'", TextView.class);
    target.tvSchooolWebsite = Utils.findRequiredViewAsType(source, R.id.tvSchooolWebsite, "field 'tvSchooolWebsite'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AboutUs target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionNumber = null;
    target.tvAddress = null;
    target.tvSchoolMail = null;
    target.tvSchoolPhoneNumber = null;
    target.tvSchooolWebsite = null;
    target.loading = null;
  }
}
