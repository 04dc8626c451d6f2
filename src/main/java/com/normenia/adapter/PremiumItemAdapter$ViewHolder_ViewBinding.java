/*
 * Binds a premium-item row holder to its views. The constructor looks up the image and text views
 * in the row by id and stores them in the holder, failing at once if either is missing or of the
 * wrong type. unbind clears them again and can run only once, because the stored target is then
 * null.
 */
package com.normenia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class PremiumItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PremiumItemAdapter.ViewHolder target;

    public PremiumItemAdapter$ViewHolder_ViewBinding(PremiumItemAdapter.ViewHolder target, View source) {
        this.target = target;
        target.PremiumItemImage = Utils.findRequiredViewAsType(source, R.id.PremiumItemImage, "field 'PremiumItemImage'", ImageView.class);
        target.PremiumItem_Tv = Utils.findRequiredViewAsType(source, R.id.PremiumItem_Tv, "field 'PremiumItem_Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PremiumItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.PremiumItemImage = null;
        target.PremiumItem_Tv = null;
    }
}
