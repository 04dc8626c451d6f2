/*
 * Assigns FullScreenImageView's single NetworkImageView field by id, using the activity's decor
 * view unless a root is given. unbind clears it once and throws on any repeat.
 */
package com.normenia.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.futuristicschools.teqidea.R;

public class FullScreenImageView_ViewBinding implements Unbinder {
  private FullScreenImageView target;

  public FullScreenImageView_ViewBinding(FullScreenImageView target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenImageView_ViewBinding(FullScreenImageView target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", NetworkImageView.class);
  }

  @Override
  public void unbind() {
    FullScreenImageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
