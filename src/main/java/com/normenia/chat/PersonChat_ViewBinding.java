/*
 * Binds PersonChat's message list, text box, send icon and progress bar to views found by id, each
 * required to exist with the stated type. On unbind it sets all four fields back to null, so the
 * fragment keeps no references to the views.
 */
package com.normenia.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class PersonChat_ViewBinding implements Unbinder {
  private PersonChat target;

  public PersonChat_ViewBinding(PersonChat target, View source) {
    this.target = target;

    target.lvChatDetails = Utils.findRequiredViewAsType(source, R.id.lvChatDetails, "field 'lvChatDetails'", ListView.class);
    target.etNewMsg = Utils.findRequiredViewAsType(source, R.id.etNewMsg, "field 'etNewMsg'", EditText.class);
    target.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.ivSendMsg, "field 'ivSendMsg'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PersonChat target = this.target;
    // Only one unbind is allowed per binding, because target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChatDetails = null;
    target.etNewMsg = null;
    target.ivSendMsg = null;
    target.loading = null;
  }
}
