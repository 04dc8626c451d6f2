/*
 * Fills AccountsManagement's fields for three numbered account rows, each with name, user id and
 * user type texts, add and remove images and an action layout, plus one shared spinner. Every
 * lookup is required, so the layout must contain all nineteen ids with matching types. unbind
 * clears every field and can succeed once only.
 */
package com.normenia.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class AccountsManagement_ViewBinding implements Unbinder {
  private AccountsManagement target;

  /**
   * Only a root-view constructor exists, so the caller must pass the view that holds the rows.
   */
  public AccountsManagement_ViewBinding(AccountsManagement target, View source) {
    this.target = target;

    // The rows are parallel: suffix 1, 2 or 3 ties each text, image and layout to the same slot.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'tvName3'", TextView.class);
    target.tvUserId1 = Utils.findRequiredViewAsType(source, R.id.tvUserId1, "field 'tvUserId1'", TextView.class);
    target.tvUserId2 = Utils.findRequiredViewAsType(source, R.id.tvUserId2, "field 'tvUserId2'", TextView.class);
    target.tvUserId3 = Utils.findRequiredViewAsType(source, R.id.tvUserId3, "field 'tvUserId3'", TextView.class);
    target.tvUserType1 = Utils.findRequiredViewAsType(source, R.id.tvUserType1, "field 'tvUserType1'", TextView.class);
    target.tvUserType2 = Utils.findRequiredViewAsType(source, R.id.tvUserType2, "field 'tvUserType2'", TextView.class);
    target.tvUserType3 = Utils.findRequiredViewAsType(source, R.id.tvUserType3, "field 'tvUserType3'", TextView.class);
    // The add and remove images must be ImageViews, or the lookup throws.
    target.ivAdd1 = Utils.findRequiredViewAsType(source, R.id.ivAdd1, "field 'ivAdd1'", ImageView.class);
    target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.ivAdd2, "field 'ivAdd2'", ImageView.class);
    target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.ivAdd3, "field 'ivAdd3'", ImageView.class);
    target.ivRemove1 = Utils.findRequiredViewAsType(source, R.id.ivRemove1, "field 'ivRemove1'", ImageView.class);
    target.ivRemove2 = Utils.findRequiredViewAsType(source, R.id.ivRemove2, "field 'ivRemove2'", ImageView.class);
    target.ivRemove3 = Utils.findRequiredViewAsType(source, R.id.ivRemove3, "field 'ivRemove3'", ImageView.class);
    // llAction1 to llAction3 are looked up as LinearLayouts; another view type under those ids
    // throws.
    target.llAction1 = Utils.findRequiredViewAsType(source, R.id.llAction1, "field 'llAction1'", LinearLayout.class);
    target.llAction2 = Utils.findRequiredViewAsType(source, R.id.llAction2, "field 'llAction2'", LinearLayout.class);
    target.llAction3 = Utils.findRequiredViewAsType(source, R.id.llAction3, "field 'llAction3'", LinearLayout.class);
    // The spinner is bound after the rows, so a missing row view fails before this line is
    // reached.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AccountsManagement target = this.target;
    // The stored target is cleared before the fields, so a repeat call fails here and changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are set to null, so code that runs after unbind must not touch them.
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvUserId1 = null;
    target.tvUserId2 = null;
    target.tvUserId3 = null;
    target.tvUserType1 = null;
    target.tvUserType2 = null;
    target.tvUserType3 = null;
    target.ivAdd1 = null;
    target.ivAdd2 = null;
    target.ivAdd3 = null;
    target.ivRemove1 = null;
    target.ivRemove2 = null;
    target.ivRemove3 = null;
    target.llAction1 = null;
    target.llAction2 = null;
    target.llAction3 = null;
    target.loading = null;
  }
}
