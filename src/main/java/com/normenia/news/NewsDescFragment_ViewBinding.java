/*
 * Attaches a NewsDescFragment to the views of a view tree it is given. The constructor finds
 * seventeen views by id and writes them into the fragment's fields, and unbind sets the same
 * seventeen fields to null. There is no one-argument form that falls back on a window, so the
 * caller must pass the fragment's own inflated root view. A binding can be unbound only once.
 */
package com.normenia.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.delight.android.webview.AdvancedWebView;

/**
 * Binds NewsDescFragment fields to views in the fragment_notice_desc layout and clears them on
 * unbind.
 */
public class NewsDescFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private NewsDescFragment target;

  public NewsDescFragment_ViewBinding(NewsDescFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException with the quoted field name in its message. The tree must therefore
    // contain all seventeen views.
    target.inboxLL = Utils.findRequiredViewAsType(source, R.id.inbox_LL, "field 'inboxLL'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoticeDate2 = Utils.findRequiredViewAsType(source, R.id.tv_notice_date2, "field 'tvNoticeDate2'", TextView.class);
    target.ivDate2 = Utils.findRequiredViewAsType(source, R.id.iv_date2, "field 'ivDate2'", ImageView.class);
    target.webVw2 = Utils.findRequiredViewAsType(source, R.id.web_vw2, "field 'webVw2'", WebView.class);
    target.fabAttach = Utils.findRequiredViewAsType(source, R.id.fabAttach, "field 'fabAttach'", FloatingActionButton.class);
    target.inboxSV = Utils.findRequiredViewAsType(source, R.id.inboxSV, "field 'inboxSV'", ScrollView.class);
    target.tvDiscipline2 = Utils.findRequiredViewAsType(source, R.id.tv_discipline2, "field 'tvDiscipline2'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'tvNoticeDate'", TextView.class);
    target.webVw = Utils.findRequiredViewAsType(source, R.id.web_vw, "field 'webVw'", WebView.class);
    // Looked up as the AdvancedWebView class from the im.delight library, so a plain WebView under
    // this id fails the type check.
    target.advanced_webview = Utils.findRequiredViewAsType(source, R.id.advanced_webview, "field 'advanced_webview'", AdvancedWebView.class);
    target.categoryIMG = Utils.findRequiredViewAsType(source, R.id.category_IMG, "field 'categoryIMG'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.noticeSv = Utils.findRequiredViewAsType(source, R.id.noticeSv, "field 'noticeSv'", ScrollView.class);
    target.noticeLL = Utils.findRequiredViewAsType(source, R.id.notice_LL, "field 'noticeLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field right after the check means any later call finds null and throws.
    this.target = null;

    // Drops the fragment's references to the views; fragment code that reads these fields after
    // unbind gets null.
    target.inboxLL = null;
    target.tvTitle = null;
    target.tvNoticeDate2 = null;
    target.ivDate2 = null;
    target.webVw2 = null;
    target.fabAttach = null;
    target.inboxSV = null;
    target.tvDiscipline2 = null;
    target.ivDate = null;
    target.tvNoticeDate = null;
    target.webVw = null;
    target.advanced_webview = null;
    target.categoryIMG = null;
    target.tvContent = null;
    target.ivImg = null;
    target.noticeSv = null;
    target.noticeLL = null;
  }
}
