/*
 * Binds the spinner, progress bar and empty-text view of a GraphReportClassTest to the views with
 * those ids in its inflated layout, and clears the three fields again on unbind.
 */
package com.normenia.student;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class GraphReportClassTest_ViewBinding implements Unbinder {
  private GraphReportClassTest target;

  public GraphReportClassTest_ViewBinding(GraphReportClassTest target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this call throw instead of leaving the field
    // null.
    target.spSubjects = Utils.findRequiredViewAsType(source, R.id.spSubjects, "field 'spSubjects'", Spinner.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GraphReportClassTest target = this.target;
    // The first unbind drops the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spSubjects = null;
    target.loading = null;
    target.tvEmpty = null;
  }
}
