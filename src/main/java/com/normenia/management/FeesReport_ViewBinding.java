/*
 * Binds the five views of a FeesReport: the constructor finds each view by id in the given root
 * view and stores it in the matching field, and unbind clears those fields and the stored target.
 */
package com.normenia.management;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class FeesReport_ViewBinding implements Unbinder {
  private FeesReport target;

  public FeesReport_ViewBinding(FeesReport target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or of
    // another view type.
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.lvStaffs = Utils.findRequiredViewAsType(source, R.id.lvStaffs, "field 'lvStaffs'", ListView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FeesReport target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeading = null;
    target.lvStaffs = null;
    target.llDate = null;
    target.loading = null;
    target.tvEmpty = null;
  }
}
