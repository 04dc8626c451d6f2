/*
 * Fills AddNewNotice's title, description, button, spinner, SMS checkbox and progress bar from a
 * given view by id and expected type. The two date fields are not among them, because the fragment
 * finds those itself. unbind nulls the same six fields and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.normenia.management;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class AddNewNotice_ViewBinding implements Unbinder {
  private AddNewNotice target;

  /**
   * The source is the fragment's inflated view, passed in by ButterKnife.bind(this, view).
   */
  public AddNewNotice_ViewBinding(AddNewNotice target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.btAddNotice = Utils.findRequiredViewAsType(source, R.id.btAddNotice, "field 'btAddNotice'", Button.class);
    target.spVisibleType = Utils.findRequiredViewAsType(source, R.id.spVisibleType, "field 'spVisibleType'", Spinner.class);
    target.cbSMS = Utils.findRequiredViewAsType(source, R.id.cbSMS, "field 'cbSMS'", CheckBox.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddNewNotice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent.
    this.target = null;

    target.etTitle = null;
    target.etDescription = null;
    target.btAddNotice = null;
    target.spVisibleType = null;
    target.cbSMS = null;
    target.loading = null;
  }
}
