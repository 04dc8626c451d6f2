/*
 * Supplies a RecyclerView with one adap_fees_details row per payment schedule detail entry.
 * onCreateViewHolder inflates the row, onBindViewHolder writes nothing into it, and the holder
 * keeps no view references, so each row shows the layout as inflated.
 */
package com.normenia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normenia.data.PaymentScheduleDetailsResponse;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class PayableFeesDetailsAdapter extends RecyclerView.Adapter<PayableFeesDetailsAdapter.ViewHolder> {

    FragmentActivity activity;
    List<PaymentScheduleDetailsResponse.Parameters> parameters = new ArrayList<>();

    public PayableFeesDetailsAdapter(FragmentActivity activity, List<PaymentScheduleDetailsResponse.Parameters> parameters) {
        this.activity = activity;

        this.parameters = parameters;

    }

    @Override
    public PayableFeesDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adap_fees_details, parent, false);
        return new PayableFeesDetailsAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PayableFeesDetailsAdapter.ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows an empty list instead of failing.
        return parameters != null ? parameters.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);

        }
    }
}
