/*
 * Wires the four view fields of BroadcastSms from a source view and clears them again on unbind.
 * Each lookup uses findRequiredViewAsType, which fails at once if an id is missing or has the
 * wrong view type.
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

public class BroadcastSms_ViewBinding implements Unbinder {
  private BroadcastSms target;

  public BroadcastSms_ViewBinding(BroadcastSms target, View source) {
    this.target = target;

    target.lvGrpChatDetails = Utils.findRequiredViewAsType(source, R.id.lvGrpChatDetails, "field 'lvGrpChatDetails'", ListView.class);
    target.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.ivSendMsg, "field 'ivSendMsg'", ImageView.class);
    target.etNewMsg = Utils.findRequiredViewAsType(source, R.id.etNewMsg, "field 'etNewMsg'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BroadcastSms target = this.target;
    // Unbinding works only once; target is cleared below, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields go back to null, so the fragment must not use these views after unbind.
    target.lvGrpChatDetails = null;
    target.ivSendMsg = null;
    target.etNewMsg = null;
    target.loading = null;
  }
}
