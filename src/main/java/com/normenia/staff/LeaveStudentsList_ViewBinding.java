/*
 * Connects LeaveStudentsList's ButterKnife fields to views in the inflated layout. The
 * constructor, reached through ButterKnife.bind in onCreateView, finds each required view by id,
 * checks its type and stores it in the fragment's field. unbind clears those fields and its own
 * reference, so a second call throws IllegalStateException. etDate and the non-view fields are not
 * touched.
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

public class LeaveStudentsList_ViewBinding implements Unbinder {
  private LeaveStudentsList target;

  public LeaveStudentsList_ViewBinding(LeaveStudentsList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another class, so the layout must contain every one of these ids.
    target.imbtDatePicker = Utils.findRequiredViewAsType(source, R.id.imbtDatePicker, "field 'imbtDatePicker'", ImageButton.class);
    target.lvAbsenteesList = Utils.findRequiredViewAsType(source, R.id.lvAbsenteesList, "field 'lvAbsenteesList'", ListView.class);
    target.spStandard = Utils.findRequiredViewAsType(source, R.id.spStandard, "field 'spStandard'", Spinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", Spinner.class);
    target.tvClassNameAttendance = Utils.findRequiredViewAsType(source, R.id.tvClassNameAttendance, "field 'tvClassNameAttendance'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", Button.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", Spinner.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LeaveStudentsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imbtDatePicker = null;
    target.lvAbsenteesList = null;
    target.spStandard = null;
    target.spSection = null;
    target.tvClassNameAttendance = null;
    target.ivGo = null;
    target.spSubject = null;
    target.llSubject = null;
    target.loading = null;
  }
}
