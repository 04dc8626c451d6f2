/*
 * Fills Tutorial's btNext and viewPager from the view tree by id and expected type; unbind clears
 * both and drops the target, so a second unbind throws IllegalStateException.
 */
package com.normenia.main;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class Tutorial_ViewBinding implements Unbinder {
  private Tutorial target;

  public Tutorial_ViewBinding(Tutorial target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Tutorial_ViewBinding(Tutorial target, View source) {
    this.target = target;

    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Tutorial target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.viewPager = null;
  }
}
