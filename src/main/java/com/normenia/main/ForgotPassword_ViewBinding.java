/*
 * Assigns ForgotPassword's three password fields, button and spinner from a root view by id,
 * requiring each to exist with the declared type. unbind nulls them and throws if called a second
 * time.
 */
package com.normenia.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class ForgotPassword_ViewBinding implements Unbinder {
  private ForgotPassword target;

  /**
   * The fragment passes its inflated root view here; the constructor has no default root.
   */
  public ForgotPassword_ViewBinding(ForgotPassword target, View source) {
    this.target = target;

    target.etOldPasswod = Utils.findRequiredViewAsType(source, R.id.etOldPasswod, "field 'etOldPasswod'", EditText.class);
    target.etNewPasswod = Utils.findRequiredViewAsType(source, R.id.etNewPasswod, "field 'etNewPasswod'", EditText.class);
    target.etConfirmPasswod = Utils.findRequiredViewAsType(source, R.id.etConfirmPasswod, "field 'etConfirmPasswod'", EditText.class);
    target.btChangePass = Utils.findRequiredViewAsType(source, R.id.btChangePass, "field 'btChangePass'", Button.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ForgotPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPasswod = null;
    target.etNewPasswod = null;
    target.etConfirmPasswod = null;
    target.btChangePass = null;
    target.loading = null;
  }
}
