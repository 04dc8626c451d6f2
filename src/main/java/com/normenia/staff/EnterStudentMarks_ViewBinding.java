/*
 * Binds EnterStudentMarks's list, name header and progress bar from the inflated view, and nulls
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.normenia.staff;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class EnterStudentMarks_ViewBinding implements Unbinder {
  private EnterStudentMarks target;

  /**
   * The save button is not bound here; the fragment finds it in the list footer itself.
   */
  public EnterStudentMarks_ViewBinding(EnterStudentMarks target, View source) {
    this.target = target;

    target.lvMarks = Utils.findRequiredViewAsType(source, R.id.lvMarks, "field 'lvMarks'", ListView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EnterStudentMarks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMarks = null;
    target.tvName = null;
    target.loading = null;
  }
}
