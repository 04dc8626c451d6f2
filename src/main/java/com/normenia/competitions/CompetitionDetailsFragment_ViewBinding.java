/*
 * Connects four fields of CompetitionDetailsFragment to views found by id in the given root, and
 * clears them again on unbind. Each lookup requires the view to exist with the stated type, and
 * fails with a message naming the field otherwise.
 */
package com.normenia.competitions;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.futuristicschools.teqidea.R;

public class CompetitionDetailsFragment_ViewBinding implements Unbinder {
  private CompetitionDetailsFragment target;

  public CompetitionDetailsFragment_ViewBinding(CompetitionDetailsFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.btRegister, "field 'btRegister'", Button.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", NetworkImageView.class);
    target.tvLastDateOfReg = Utils.findRequiredViewAsType(source, R.id.tvLastDateOfReg, "field 'tvLastDateOfReg'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionDetailsFragment target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old views.
    target.loading = null;
    target.btRegister = null;
    target.ivImage = null;
    target.tvLastDateOfReg = null;
  }
}
