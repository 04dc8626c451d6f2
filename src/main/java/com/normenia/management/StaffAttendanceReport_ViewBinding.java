/*
 * Connects each of StaffAttendanceReport's five bound view fields to its view in the inflated
 * layout, looked up by id and checked against the field's type. unbind later clears them all.
 */
package com.normenia.management;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class StaffAttendanceReport_ViewBinding implements Unbinder {
  private StaffAttendanceReport target;

  /**
   * Each lookup fails at construction if the id is absent from source or the view has a different
   * type.
   */
  public StaffAttendanceReport_ViewBinding(StaffAttendanceReport target, View source) {
    this.target = target;

    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.lvStaffs = Utils.findRequiredViewAsType(source, R.id.lvStaffs, "field 'lvStaffs'", ListView.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.etDate, "field 'etDate'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffAttendanceReport target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment release its old views after unbinding.
    target.tvHeading = null;
    target.lvStaffs = null;
    target.etDate = null;
    target.loading = null;
    target.tvEmpty = null;
  }
}
