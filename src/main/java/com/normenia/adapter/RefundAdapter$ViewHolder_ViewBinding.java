/*
 * Binds a refund row holder to its component and amount text views by id, failing if either is
 * missing or of the wrong type. unbind clears both views and the stored target. A second call
 * throws because the target is then null.
 */
package com.normenia.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.futuristicschools.teqidea.R;

public class RefundAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RefundAdapter.ViewHolder target;

    public RefundAdapter$ViewHolder_ViewBinding(RefundAdapter.ViewHolder target, View source) {
        this.target = target;
        target.componentTv = Utils.findRequiredViewAsType(source, R.id.component_tv, "field 'componentTv'", TextView.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.componentTv = null;
        target.amountTv = null;
    }
}
