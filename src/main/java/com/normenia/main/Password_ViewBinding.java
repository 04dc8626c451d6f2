/*
 * Connects Password's five view fields, the heading text, both input fields, the button and the
 * progress bar, to views in its inflated layout, and clears them on unbind.
 */
package com.normenia.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class Password_ViewBinding implements Unbinder {
  private Password target;

  /**
   * Every lookup is required: a missing id or a view of another type fails here with an exception
   * naming the field, before onActivityCreated ever uses the views.
   */
  public Password_ViewBinding(Password target, View source) {
    this.target = target;

    target.passresetTV = Utils.findRequiredViewAsType(source, R.id.passreset_TV, "field 'passresetTV'", TextView.class);
    target.admission_ET = Utils.findRequiredViewAsType(source, R.id.admission_ET, "field 'admission_ET'", EditText.class);
    target.phone_ET = Utils.findRequiredViewAsType(source, R.id.phone_ET, "field 'phone_ET'", EditText.class);
    target.siginBTN = Utils.findRequiredViewAsType(source, R.id.sigin_BTN, "field 'siginBTN'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Password target = this.target;
    // Calling unbind a second time throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passresetTV = null;
    target.admission_ET = null;
    target.phone_ET = null;
    target.siginBTN = null;
    target.loading = null;
  }
}
