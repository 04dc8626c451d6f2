/*
 * Binds four views of an inflated layout to the matching fields of a MarkParamsBySubject, then
 * clears them again. The constructor looks up each view by id and checks its type. unbind nulls
 * the same four fields and may run only once per binding.
 */
package com.normenia.student;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class MarkParamsBySubject_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private MarkParamsBySubject target;

  @UiThread
  public MarkParamsBySubject_ViewBinding(MarkParamsBySubject target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when source has no view with
    // this id or the view is of another type.
    target.lvMarks = Utils.findRequiredViewAsType(source, R.id.lvMarks, "field 'lvMarks'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkParamsBySubject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above instead of clearing
    // them again.
    this.target = null;

    target.lvMarks = null;
    target.loading = null;
    target.tvEmpty = null;
    target.tvHeading = null;
  }
}
