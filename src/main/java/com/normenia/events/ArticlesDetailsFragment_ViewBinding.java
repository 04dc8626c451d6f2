/*
 * Connects each annotated field of ArticlesDetailsFragment to its view in an inflated layout and
 * clears them again on unbind. The constructor, reached through ButterKnife.bind, looks up every
 * id in the given root and casts it to the field's type. unbind works once: it nulls target, so a
 * later call fails.
 */
package com.normenia.events;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.volley.toolbox.NetworkImageView;
import com.futuristicschools.teqidea.R;

public class ArticlesDetailsFragment_ViewBinding implements Unbinder {
  private ArticlesDetailsFragment target;

  public ArticlesDetailsFragment_ViewBinding(ArticlesDetailsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name goes into that error message.
    target.tvHeadingDesc = Utils.findRequiredViewAsType(source, R.id.tvHeadingDesc, "field 'tvHeadingDesc'", TextView.class);
    target.tvDateDesc = Utils.findRequiredViewAsType(source, R.id.tvDateDesc, "field 'tvDateDesc'", TextView.class);
    target.tvDescriptionDesc = Utils.findRequiredViewAsType(source, R.id.tvDescriptionDesc, "field 'tvDescriptionDesc'", TextView.class);
    target.tvLinkDesc = Utils.findRequiredViewAsType(source, R.id.tvLinkDesc, "field 'tvLinkDesc'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.btStopSpeaking = Utils.findRequiredViewAsType(source, R.id.btStopSpeaking, "field 'btStopSpeaking'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", NetworkImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ArticlesDetailsFragment target = this.target;
    // target is nulled on the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadingDesc = null;
    target.tvDateDesc = null;
    target.tvDescriptionDesc = null;
    target.tvLinkDesc = null;
    target.tvLink = null;
    target.btStopSpeaking = null;
    target.ivImage = null;
    target.loading = null;
  }
}
