/*
 * Connects the fragment's annotated fields to their views by id. Utils.findRequiredViewAsType
 * throws if a view is missing or of the wrong type, so a layout change shows up at bind time.
 * unbind clears the same eight fields, and a second call throws. tvMonth and tvAttenDetDesc are
 * not set here; the fragment looks them up itself in initialize.
 */
package com.normenia.staff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class MonthlyStudentAttendance_ViewBinding implements Unbinder {
  private MonthlyStudentAttendance target;

  /**
   * Runs from ButterKnife.bind in onCreateView, which gives the fragment and its inflated root.
   */
  public MonthlyStudentAttendance_ViewBinding(MonthlyStudentAttendance target, View source) {
    this.target = target;

    target.spMonths = Utils.findRequiredViewAsType(source, R.id.spMonths, "field 'spMonths'", Spinner.class);
    target.tvTotalHrs = Utils.findRequiredViewAsType(source, R.id.tvTotalHrs, "field 'tvTotalHrs'", TextView.class);
    target.tvHrsPresent = Utils.findRequiredViewAsType(source, R.id.tvHrsPresent, "field 'tvHrsPresent'", TextView.class);
    target.tvHrsAbsent = Utils.findRequiredViewAsType(source, R.id.tvHrsAbsent, "field 'tvHrsAbsent'", TextView.class);
    target.tvAttendancePercent = Utils.findRequiredViewAsType(source, R.id.tvAttendancePercent, "field 'tvAttendancePercent'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.spSubjects = Utils.findRequiredViewAsType(source, R.id.spSubjects, "field 'spSubjects'", Spinner.class);
    target.llSubjectsList = Utils.findRequiredViewAsType(source, R.id.llSubjectsList, "field 'llSubjectsList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MonthlyStudentAttendance target = this.target;
    // Clearing target first makes unbind single-use; a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spMonths = null;
    target.tvTotalHrs = null;
    target.tvHrsPresent = null;
    target.tvHrsAbsent = null;
    target.tvAttendancePercent = null;
    target.loading = null;
    target.spSubjects = null;
    target.llSubjectsList = null;
  }
}
