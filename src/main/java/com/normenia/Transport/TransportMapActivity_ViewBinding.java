/*
 * Connects TransportMapActivity's three annotated view fields to views found by id, either in the
 * activity's decor view or in a given root, and releases them in unbind. Each lookup is required,
 * so a layout without one of the ids fails at bind time instead of leaving a null field.
 */
package com.normenia.Transport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class TransportMapActivity_ViewBinding implements Unbinder {
  private TransportMapActivity target;

  @UiThread
  public TransportMapActivity_ViewBinding(TransportMapActivity target) {
    // The window's decor view is the search root, so the activity must call setContentView before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransportMapActivity_ViewBinding(TransportMapActivity target, View source) {
    this.target = target;

    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", LinearLayout.class);
    target.cancel_Iv = Utils.findRequiredViewAsType(source, R.id.cancel_Iv, "field 'cancel_Iv'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportMapActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.cancel_Iv = null;
    target.loading = null;
  }
}
