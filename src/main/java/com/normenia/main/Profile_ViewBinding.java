/*
 * Connects Profile's nineteen view fields, seventeen text views, the progress bar and the circular
 * photo view, to views in its inflated layout, and sets all of them back to null on unbind. The
 * constructor assigns directly into the fragment's package-visible fields, so the field names and
 * types here must match Profile's declarations exactly.
 */
package com.normenia.main;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normenia.global.CircularNetworkImageView;
import com.futuristicschools.teqidea.R;

public class Profile_ViewBinding implements Unbinder {
  private Profile target;

  /**
   * Each required lookup searches only source and throws, naming the field, when an id is missing
   * or the view has another class; the first failure stops binding and leaves the later fields
   * unset.
   */
  public Profile_ViewBinding(Profile target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvAdmnNo = Utils.findRequiredViewAsType(source, R.id.tvAdmnNo, "field 'tvAdmnNo'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.tvNationality = Utils.findRequiredViewAsType(source, R.id.tvNationality, "field 'tvNationality'", TextView.class);
    target.tvFatherName = Utils.findRequiredViewAsType(source, R.id.tvFatherName, "field 'tvFatherName'", TextView.class);
    target.tvFatherPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvFatherPhoneNo, "field 'tvFatherPhoneNo'", TextView.class);
    target.tvFatherEmail = Utils.findRequiredViewAsType(source, R.id.tvFatherEmail, "field 'tvFatherEmail'", TextView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tvMotherName, "field 'tvMotherName'", TextView.class);
    target.tvMotherPhoneNo = Utils.findRequiredViewAsType(source, R.id.tvMotherPhoneNo, "field 'tvMotherPhoneNo'", TextView.class);
    target.tvMotherEmail = Utils.findRequiredViewAsType(source, R.id.tvMotherEmail, "field 'tvMotherEmail'", TextView.class);
    target.tvPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tvPermanentAddress, "field 'tvPermanentAddress'", TextView.class);
    target.tvCommunicationAddress = Utils.findRequiredViewAsType(source, R.id.tvCommunicationAddress, "field 'tvCommunicationAddress'", TextView.class);
    target.tvNative = Utils.findRequiredViewAsType(source, R.id.tvNative, "field 'tvNative'", TextView.class);
    target.tvMotherTongue = Utils.findRequiredViewAsType(source, R.id.tvMotherTongue, "field 'tvMotherTongue'", TextView.class);
    // The Aadhar view is bound unconditionally, although Profile writes to it only when the
    // response has that key.
    target.tvAadharCard = Utils.findRequiredViewAsType(source, R.id.tvAadharCard, "field 'tvAadharCard'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // The photo is looked up as the app's own CircularNetworkImageView class, so the layout must
    // declare that class or a subclass for the type check to pass.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", CircularNetworkImageView.class);
  }

  @Override
  public void unbind() {
    Profile target = this.target;
    // Reading target into a local and clearing it first makes a second unbind throw
    // IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvClass = null;
    target.tvAdmnNo = null;
    target.tvGender = null;
    target.tvNationality = null;
    target.tvFatherName = null;
    target.tvFatherPhoneNo = null;
    target.tvFatherEmail = null;
    target.tvMotherName = null;
    target.tvMotherPhoneNo = null;
    target.tvMotherEmail = null;
    target.tvPermanentAddress = null;
    target.tvCommunicationAddress = null;
    target.tvNative = null;
    target.tvMotherTongue = null;
    target.tvAadharCard = null;
    target.tvSection = null;
    target.loading = null;
    target.ivPhoto = null;
  }
}
