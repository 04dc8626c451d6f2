/*
 * Connects an ApplyLeave activity to the views of its layout. The constructor looks up thirty-nine
 * views by id in a source tree and assigns each one to a field of the activity. unbind assigns
 * null to the same thirty-nine fields and forgets the activity, so the view fields hold views only
 * between these two steps. The one-argument constructor uses the activity's window as the source,
 * and a binding may be unbound only once.
 */
package com.normenia.student;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ApplyLeave_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  private ApplyLeave target;

  @UiThread
  public ApplyLeave_ViewBinding(ApplyLeave target) {
    // Uses the window's decor view, the root of everything the activity shows, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLeave_ViewBinding(ApplyLeave target, View source) {
    this.target = target;

    // Every lookup is required. If an id is missing or its view is not of the stated class, the
    // lookup throws IllegalStateException using the quoted field text, so the layout must contain
    // all thirty-nine ids.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nosTV = Utils.findRequiredViewAsType(source, R.id.nos_TV, "field 'nosTV'", TextView.class);
    // Two ids differ only in case: Calendar_img feeds toCalendarImg here, and calendar_img below
    // feeds fromCalendarImg. They are separate resources, so mixing them up swaps the two fields.
    target.toCalendarImg = Utils.findRequiredViewAsType(source, R.id.Calendar_img, "field 'toCalendarImg'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btApply = Utils.findRequiredViewAsType(source, R.id.btApply, "field 'btApply'", Button.class);
    target.colapsingRL = Utils.findRequiredViewAsType(source, R.id.colapsing_RL, "field 'colapsingRL'", RelativeLayout.class);
    target.fromImg = Utils.findRequiredViewAsType(source, R.id.from_img, "field 'fromImg'", ImageView.class);
    // The CardView lookups require an androidx CardView or a subclass under these ids.
    target.fromCv = Utils.findRequiredViewAsType(source, R.id.from_cv, "field 'fromCv'", CardView.class);
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.toImg = Utils.findRequiredViewAsType(source, R.id.to_img, "field 'toImg'", ImageView.class);
    target.toCv = Utils.findRequiredViewAsType(source, R.id.to_cv, "field 'toCv'", CardView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
    target.fromCalendarImg = Utils.findRequiredViewAsType(source, R.id.calendar_img, "field 'fromCalendarImg'", ImageView.class);
    target.remarksCv = Utils.findRequiredViewAsType(source, R.id.remarks_cv, "field 'remarksCv'", CardView.class);
    target.titlebarRL = Utils.findRequiredViewAsType(source, R.id.titlebar_RL, "field 'titlebarRL'", RelativeLayout.class);
    target.backIMG = Utils.findRequiredViewAsType(source, R.id.back_IMG, "field 'backIMG'", ImageView.class);
    target.framesRL = Utils.findRequiredViewAsType(source, R.id.frames_RL, "field 'framesRL'", RelativeLayout.class);
    target.detailsTv = Utils.findRequiredViewAsType(source, R.id.details_tv, "field 'detailsTv'", TextView.class);
    target.detailsRL = Utils.findRequiredViewAsType(source, R.id.details_RL, "field 'detailsRL'", RelativeLayout.class);
    // Each leave reason has a LinearLayout row and a TextView label, bound in pairs and cleared in
    // the same order below.
    target.familfunctionLL = Utils.findRequiredViewAsType(source, R.id.familfunction_LL, "field 'familfunctionLL'", LinearLayout.class);
    target.familyfunctionTV = Utils.findRequiredViewAsType(source, R.id.familyfunction_TV, "field 'familyfunctionTV'", TextView.class);
    target.goingoutoftownLL = Utils.findRequiredViewAsType(source, R.id.goingoutoftown_LL, "field 'goingoutoftownLL'", LinearLayout.class);
    target.goingoutoftownTV = Utils.findRequiredViewAsType(source, R.id.goingoutoftown_TV, "field 'goingoutoftownTV'", TextView.class);
    target.urgentworkLL = Utils.findRequiredViewAsType(source, R.id.urgentwork_LL, "field 'urgentworkLL'", LinearLayout.class);
    target.urgentworkTV = Utils.findRequiredViewAsType(source, R.id.urgentwork_TV, "field 'urgentworkTV'", TextView.class);
    target.notwellLL = Utils.findRequiredViewAsType(source, R.id.notwell_LL, "field 'notwellLL'", LinearLayout.class);
    target.notwellTV = Utils.findRequiredViewAsType(source, R.id.notwell_TV, "field 'notwellTV'", TextView.class);
    target.inclementweatherLL = Utils.findRequiredViewAsType(source, R.id.inclementweather_LL, "field 'inclementweatherLL'", LinearLayout.class);
    target.inclementweatherTV = Utils.findRequiredViewAsType(source, R.id.inclementweather_TV, "field 'inclementweatherTV'", TextView.class);
    target.otherreasonLL = Utils.findRequiredViewAsType(source, R.id.otherreason_LL, "field 'otherreasonLL'", LinearLayout.class);
    target.otherreasonTV = Utils.findRequiredViewAsType(source, R.id.otherreason_TV, "field 'otherreasonTV'", TextView.class);
    // Both are looked up as LinearLayout, so the views under these ids must be LinearLayouts or
    // subclasses.
    target.reasonFL = Utils.findRequiredViewAsType(source, R.id.reason_FL, "field 'reasonFL'", LinearLayout.class);
    target.reason2FL = Utils.findRequiredViewAsType(source, R.id.reason2_FL, "field 'reason2FL'", LinearLayout.class);
    // The only editable view bound here: the EditText for remarks.
    target.remaksET = Utils.findRequiredViewAsType(source, R.id.remaks_ET, "field 'remaksET'", EditText.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLeave target = this.target;
    // Copying the field to a local, checking it and nulling it straight away makes a second call
    // throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all thirty-nine views; code that reads these fields after
    // unbind gets null.
    target.appbar = null;
    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tvTitle = null;
    target.nosTV = null;
    target.toCalendarImg = null;
    target.ivImage = null;
    target.btApply = null;
    target.colapsingRL = null;
    target.fromImg = null;
    target.fromCv = null;
    target.fromTv = null;
    target.toImg = null;
    target.toCv = null;
    target.toTv = null;
    target.fromCalendarImg = null;
    target.remarksCv = null;
    target.titlebarRL = null;
    target.backIMG = null;
    target.framesRL = null;
    target.detailsTv = null;
    target.detailsRL = null;
    target.familfunctionLL = null;
    target.familyfunctionTV = null;
    target.goingoutoftownLL = null;
    target.goingoutoftownTV = null;
    target.urgentworkLL = null;
    target.urgentworkTV = null;
    target.notwellLL = null;
    target.notwellTV = null;
    target.inclementweatherLL = null;
    target.inclementweatherTV = null;
    target.otherreasonLL = null;
    target.otherreasonTV = null;
    target.reasonFL = null;
    target.reason2FL = null;
    target.remaksET = null;
    target.mainContent = null;
  }
}
