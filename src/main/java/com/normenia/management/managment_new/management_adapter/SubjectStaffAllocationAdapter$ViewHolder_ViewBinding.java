/*
 * Binds the four views of a SubjectStaffAllocationAdapter row into its ViewHolder fields and
 * clears them again. The constructor looks up each view by id in the row's source view and casts
 * it to the field's type. unbind nulls the same fields and can succeed only once per binding.
 */
package com.normenia.management.managment_new.management_adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class SubjectStaffAllocationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectStaffAllocationAdapter.ViewHolder target;

  public SubjectStaffAllocationAdapter$ViewHolder_ViewBinding(
      SubjectStaffAllocationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view there has
    // another type, so layout changes must keep these ids and view classes.
    target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.layColor = Utils.findRequiredViewAsType(source, R.id.lay_color, "field 'layColor'", LinearLayout.class);
    target.cardLL = Utils.findRequiredViewAsType(source, R.id.card_LL, "field 'cardLL'", CardView.class);
  }

  @Override
  public void unbind() {
    SubjectStaffAllocationAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.className = null;
    target.subjectName = null;
    target.layColor = null;
    target.cardLL = null;
  }
}
