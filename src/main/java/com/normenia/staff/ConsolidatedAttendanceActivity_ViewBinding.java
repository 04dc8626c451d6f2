/*
 * Binds the views of the consolidated attendance screen to the activity's fields and attaches two
 * click handlers, then undoes both in unbind. The constructor looks up each required view by id
 * under the given root and casts it to the field's type; ButterKnife's Utils throws if a view is
 * missing or of the wrong type. The subject row and the back image get debounced listeners that
 * call target.subject() and target.back(). Those two views are kept in fields so that unbind can
 * detach their listeners after the target's fields are nulled. unbind works only once.
 */
package com.normenia.staff;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ConsolidatedAttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the binding as already cleared.
   */
  private ConsolidatedAttendanceActivity target;

  /**
   * Kept apart from target.llSubject because unbind nulls the target's fields before it removes
   * this view's listener.
   */
  private View viewSubject;

  private View viewBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public ConsolidatedAttendanceActivity_ViewBinding(ConsolidatedAttendanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsolidatedAttendanceActivity_ViewBinding(final ConsolidatedAttendanceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvStd = Utils.findRequiredViewAsType(source, R.id.tvStd, "field 'tvStd'", TextView.class);
    target.spStandard = Utils.findRequiredViewAsType(source, R.id.spStandard, "field 'spStandard'", Spinner.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", Spinner.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", Spinner.class);
    // Looked up and cast in two steps because the same view also receives a click listener; the
    // description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'subject'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    viewSubject = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls subject() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subject();
      }
    });
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.imbtDatePicker = Utils.findRequiredViewAsType(source, R.id.imbtDatePicker, "field 'imbtDatePicker'", ImageButton.class);
    target.imbtEndDatePicker = Utils.findRequiredViewAsType(source, R.id.imbtEndDatePicker, "field 'imbtEndDatePicker'", ImageButton.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.ivGo, "field 'ivGo'", Button.class);
    target.tvClassNameAttendance = Utils.findRequiredViewAsType(source, R.id.tvClassNameAttendance, "field 'tvClassNameAttendance'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.lvAbsenteesList = Utils.findRequiredViewAsType(source, R.id.lvAbsenteesList, "field 'lvAbsenteesList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_IMG, "field 'back_IMG' and method 'back'");
    target.back_IMG = Utils.castView(view, R.id.back_IMG, "field 'back_IMG'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.btMarkAttendance = Utils.findRequiredViewAsType(source, R.id.btMarkAttendance, "field 'btMarkAttendance'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ConsolidatedAttendanceActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStd = null;
    target.spStandard = null;
    target.tvSection = null;
    target.spSection = null;
    target.textView3 = null;
    target.spSubject = null;
    target.llSubject = null;
    target.tvStudentName = null;
    target.imbtDatePicker = null;
    target.imbtEndDatePicker = null;
    target.ivGo = null;
    target.tvClassNameAttendance = null;
    target.tvEmpty = null;
    target.lvAbsenteesList = null;
    target.back_IMG = null;
    target.btMarkAttendance = null;
    target.loading = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // activity reachable.
    viewSubject.setOnClickListener(null);
    viewSubject = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
