/*
 * Binds ListAllPersonsForChat's list view and progress bar to views found by id in the inflated
 * layout, and sets them back to null on unbind; ButterKnife.bind creates it.
 */
package com.normenia.chat;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class ListAllPersonsForChat_ViewBinding implements Unbinder {
  private ListAllPersonsForChat target;

  public ListAllPersonsForChat_ViewBinding(ListAllPersonsForChat target, View source) {
    this.target = target;

    // Throws at once if the id is missing or the view has another type, instead of leaving the
    // field null.
    target.lvPersonsForChat = Utils.findRequiredViewAsType(source, R.id.lvPersonsForChat, "field 'lvPersonsForChat'", ListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ListAllPersonsForChat target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPersonsForChat = null;
    target.loading = null;
  }
}
