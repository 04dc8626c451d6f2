/*
 * Assigns the three annotated views of TransportMapListAllBusesFrag from the inflated root passed
 * in, and sets them to null on unbind. Every lookup is required, so a missing id or a wrong view
 * type fails during binding rather than later.
 */
package com.normenia.Transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class TransportMapListAllBusesFrag_ViewBinding implements Unbinder {
  private TransportMapListAllBusesFrag target;

  @UiThread
  public TransportMapListAllBusesFrag_ViewBinding(TransportMapListAllBusesFrag target, View source) {
    this.target = target;

    target.ViewBuses_btn = Utils.findRequiredViewAsType(source, R.id.ViewBuses_btn, "field 'ViewBuses_btn'", LinearLayout.class);
    target.UserNameTv = Utils.findRequiredViewAsType(source, R.id.UserNameTv, "field 'UserNameTv'", TextView.class);
    target.ivStuImage = Utils.findRequiredViewAsType(source, R.id.ivStuImage, "field 'ivStuImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportMapListAllBusesFrag target = this.target;
    // Clearing target first makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ViewBuses_btn = null;
    target.UserNameTv = null;
    target.ivStuImage = null;
  }
}
