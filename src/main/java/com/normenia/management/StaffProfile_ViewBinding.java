/*
 * Connects all eleven of StaffProfile's bound view fields to the views in its inflated layout:
 * nine text views, the circular photo view and the progress bar. Each view is looked up by id and
 * checked against the field's type. unbind later clears every one of those fields. Only one unbind
 * is allowed per binding, because the first call drops the reference to the fragment.
 */
package com.normenia.management;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normenia.global.CircularNetworkImageView;
import com.futuristicschools.teqidea.R;

/**
 * Binds all profile views. A missing id throws when the binding is constructed.
 */
public class StaffProfile_ViewBinding implements Unbinder {
  private StaffProfile target;

  /**
   * Runs during ButterKnife.bind in onCreateView, so every field is set before onActivityCreated
   * reads tvName, ivPhoto and loading.
   */
  public StaffProfile_ViewBinding(StaffProfile target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStaffCode = Utils.findRequiredViewAsType(source, R.id.tvStaffCode, "field 'tvStaffCode'", TextView.class);
    target.tvDesignation = Utils.findRequiredViewAsType(source, R.id.tvDesignation, "field 'tvDesignation'", TextView.class);
    target.tvQualification = Utils.findRequiredViewAsType(source, R.id.tvQualification, "field 'tvQualification'", TextView.class);
    target.tvDoj = Utils.findRequiredViewAsType(source, R.id.tvDoj, "field 'tvDoj'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tvMotherName, "field 'tvMotherName'", TextView.class);
    target.tvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.tvCommunicationAddress, "field 'tvCommunicationAddress'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvPhoneNo, "field 'tvPhoneNo'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircularNetworkImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StaffProfile target = this.target;
    // Guards against a second unbind; target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping all eleven references lets the fragment release its old views once they are no
    // longer shown.
    target.tvName = null;
    target.tvStaffCode = null;
    target.tvDesignation = null;
    target.tvQualification = null;
    target.tvDoj = null;
    target.tvFatherName = null;
    target.tvMotherName = null;
    target.tvCommunicationAddress = null;
    target.tvPhoneNo = null;
    target.ivPhoto = null;
    target.loading = null;
  }
}
