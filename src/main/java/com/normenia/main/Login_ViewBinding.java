/*
 * Connects six view fields of Login, from the account text to the progress bar, to views found by
 * id in its inflated layout, and clears those fields again when unbound.
 */
package com.normenia.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    target.accountTV = Utils.findRequiredViewAsType(source, R.id.account_TV, "field 'accountTV'", TextView.class);
    target.useridET = Utils.findRequiredViewAsType(source, R.id.userid_ET, "field 'useridET'", EditText.class);
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.password_ET, "field 'passwordET'", EditText.class);
    // The layout id sigin_BTN is stored in the field named submit; Password's layout uses the same
    // id, which works because each lookup is confined to its own root view.
    target.submit = Utils.findRequiredViewAsType(source, R.id.sigin_BTN, "field 'submit'", Button.class);
    target.SignInOtp = Utils.findRequiredViewAsType(source, R.id.SignInOtp, "field 'SignInOtp'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Calling unbind twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTV = null;
    target.useridET = null;
    target.passwordET = null;
    target.submit = null;
    target.SignInOtp = null;
    target.loading = null;
  }
}
