/*
 * Copies each view the fragment uses out of the inflated layout into the fragment's fields,
 * looking each one up by id and checking its type, and sets them back to null on unbind.
 */
package com.normenia.staff;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class ViewTopicProgress_ViewBinding implements Unbinder {
  private ViewTopicProgress target;

  public ViewTopicProgress_ViewBinding(ViewTopicProgress target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or holds a different
    // view type, naming the field in its message.
    target.lvTopicsList = Utils.findRequiredViewAsType(source, R.id.lvTopicsList, "field 'lvTopicsList'", ListView.class);
    target.spStandard = Utils.findRequiredViewAsType(source, R.id.spStandard, "field 'spStandard'", Spinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", Spinner.class);
    target.spSubject = Utils.findRequiredViewAsType(source, R.id.spSubject, "field 'spSubject'", Spinner.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewTopicProgress target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTopicsList = null;
    target.spStandard = null;
    target.spSection = null;
    target.spSubject = null;
    target.loading = null;
  }
}
