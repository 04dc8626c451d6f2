/*
 * Connects each annotated field of the fragment to its view in the inflated layout and clears
 * those fields on unbind. ButterKnife.bind in onCreateView leads here, so the fields are set
 * before onActivityCreated uses them.
 */
package com.normenia.management;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class SendInboxMessage_ViewBinding implements Unbinder {
  private SendInboxMessage target;

  public SendInboxMessage_ViewBinding(SendInboxMessage target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the view is missing or of another
    // type, so a layout mismatch shows up at bind time.
    target.spStandard = Utils.findRequiredViewAsType(source, R.id.spStandard, "field 'spStandard'", Spinner.class);
    target.spSection = Utils.findRequiredViewAsType(source, R.id.spSection, "field 'spSection'", Spinner.class);
    target.lvStudents = Utils.findRequiredViewAsType(source, R.id.lvStudents, "field 'lvStudents'", ListView.class);
    target.llAllStudents = Utils.findRequiredViewAsType(source, R.id.llAllStudents, "field 'llAllStudents'", RelativeLayout.class);
    // The field cbAllChecked is bound to the view id cbCheckAll.
    target.cbAllChecked = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbAllChecked'", CheckBox.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.btComposeMessage = Utils.findRequiredViewAsType(source, R.id.btComposeMessage, "field 'btComposeMessage'", Button.class);
  }

  @Override
  public void unbind() {
    SendInboxMessage target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spStandard = null;
    target.spSection = null;
    target.lvStudents = null;
    target.llAllStudents = null;
    target.cbAllChecked = null;
    target.loading = null;
    target.btComposeMessage = null;
  }
}
