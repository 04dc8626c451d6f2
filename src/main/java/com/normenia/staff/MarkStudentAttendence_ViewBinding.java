/*
 * Assigns nine views found by id in source to MarkStudentAttendence's fields and clears them again
 * on unbind. unbind nulls its own target first, so a repeated call throws IllegalStateException.
 */
package com.normenia.staff;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

/**
 * ButterKnife binding for MarkStudentAttendence with the same fields and ids as the
 * LeaveStudentsList binding.
 */
public class MarkStudentAttendence_ViewBinding implements Unbinder {
  private MarkStudentAttendence target;

  /**
   * Every lookup is required: if the layout lacks one of these ids or holds a view of another
   * class, the constructor throws at that view and the later fields are not assigned.
   */
  public MarkStudentAttendence_ViewBinding(MarkStudentAttendence target, View source) {
    this.target = target;

    target.imbtDatePicker = Utils.findRequiredViewAsType(source, R.id.imbtDatePicker, "field 'imbtDatePicker'", ImageButton.class);
    target.lvAbsenteesList = Utils.findRequiredViewAsType(source, R.id.lvAbsenteesList, "field 'lvAbsenteesList'", ListView.class);
    target.spStandard = Utils.findRequiredViewAsType(source, R.id.spStandard, "field 'spStandard'", Spinner.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", Spinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", Spinner.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvClassNameAttendance = Utils.findRequiredViewAsType(source, R.id.tvClassNameAttendance, "field 'tvClassNameAttendance'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", Button.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarkStudentAttendence target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, every view field listed here is null in the fragment, so code there must not
    // use them after unbind.
    target.imbtDatePicker = null;
    target.lvAbsenteesList = null;
    target.spStandard = null;
    target.spSubject = null;
    target.spSection = null;
    target.loading = null;
    target.tvClassNameAttendance = null;
    target.ivGo = null;
    target.llSubject = null;
  }
}
