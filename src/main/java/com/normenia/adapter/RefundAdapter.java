/*
 * Shows the refunds of a fee payment schedule, with each row giving the refund component and its
 * amount, both in red. The refund list and activity are kept by reference. The activity supplies
 * the colour and currency-symbol resources each time a row is bound.
 */
package com.normenia.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.data.PaymentScheduleDetailsResponse;
import com.normenia.global.MyFunctions;
import com.normenia.student.students_new.FeesDetailsActivity;
import com.futuristicschools.teqidea.R;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.ViewHolder> {
    FeesDetailsActivity feesDetailsActivity;
    List<PaymentScheduleDetailsResponse.Refund> refunds;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.component_tv)
        TextView componentTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RefundAdapter(List<PaymentScheduleDetailsResponse.Refund> refunds, FeesDetailsActivity feesDetailsActivity) {
        this.refunds = refunds;
        this.feesDetailsActivity = feesDetailsActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fees_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentScheduleDetailsResponse.Refund refund = this.refunds.get(position);
        // The colours are set on every bind rather than at inflation, so a recycled holder always
        // ends up red.
        holder.amountTv.setTextColor(this.feesDetailsActivity.getResources().getColor(R.color.red));
        holder.componentTv.setTextColor(this.feesDetailsActivity.getResources().getColor(R.color.red));
        holder.componentTv.setText(refund.getRefund());
        // The amount gets the currency string as a prefix and is formatted by IndianNumberFormat.
        // Only a missing resource is caught. In that case the catch shows the raw amount text,
        // with no prefix and no formatting.
        try {
            holder.amountTv.setText(this.feesDetailsActivity.getResources().getString(R.string.Rs) + MyFunctions.IndianNumberFormat(refund.getAmount()));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            holder.amountTv.setText(refund.getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return this.refunds.size();
    }
}
