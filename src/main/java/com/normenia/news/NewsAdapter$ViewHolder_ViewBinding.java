/*
 * Binds the eleven views of a news row into NewsAdapter.ViewHolder fields and releases them. The
 * constructor finds each view by id in the row's root and checks its class. unbind drops the
 * target first and then nulls every field, so a binding can be cleared only once.
 */
package com.normenia.news;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.ViewHolder target;

  public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A layout lacking one of these ids, or holding a different view
    // class there, fails as soon as the holder is created rather than later when bind touches the
    // field.
    target.ivAttach = Utils.findRequiredViewAsType(source, R.id.iv_attach, "field 'ivAttach'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.noticeLL = Utils.findRequiredViewAsType(source, R.id.notice_LL, "field 'noticeLL'", LinearLayout.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.newsIMG = Utils.findRequiredViewAsType(source, R.id.news_IMG, "field 'newsIMG'", ImageView.class);
    target.tvNoticeDate = Utils.findRequiredViewAsType(source, R.id.tv_notice_date, "field 'tvNoticeDate'", TextView.class);
    target.dateLL = Utils.findRequiredViewAsType(source, R.id.date_LL, "field 'dateLL'", LinearLayout.class);
    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.newsadapLL = Utils.findRequiredViewAsType(source, R.id.newsadap_LL, "field 'newsadapLL'", LinearLayout.class);
    target.newsFL = Utils.findRequiredViewAsType(source, R.id.news_FL, "field 'newsFL'", FrameLayout.class);
    // Because this lookup is required too, the row layout must contain a WebView at web_vw for
    // every inflated row.
    target.webVw = Utils.findRequiredViewAsType(source, R.id.web_vw, "field 'webVw'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeat call fail at the check above
    // instead of touching the holder again.
    this.target = null;

    target.ivAttach = null;
    target.tvNoticeTitle = null;
    target.noticeLL = null;
    target.ivDate = null;
    target.newsIMG = null;
    target.tvNoticeDate = null;
    target.dateLL = null;
    target.tvNoticeContent = null;
    target.newsadapLL = null;
    target.newsFL = null;
    target.webVw = null;
  }
}
