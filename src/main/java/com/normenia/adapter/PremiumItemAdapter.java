/*
 * Fills a RecyclerView of premium items from two parallel resource arrays, both read once in the
 * constructor: item names from a string array and images from a typed array of drawable ids. Each
 * bound row shows the name at its position and loads the drawable at that same position through
 * Picasso, with the same icon as placeholder and error image. The item count follows the name
 * array, so the drawable array is expected to have an entry for each name.
 */
package com.normenia.adapter;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.student.students_new.ManagementPremiumQrActivity;
import com.futuristicschools.teqidea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

public class PremiumItemAdapter extends RecyclerView.Adapter<PremiumItemAdapter.ViewHolder> {
    ManagementPremiumQrActivity managementPremiumQrActivity;
    LayoutInflater layoutInflater;
    private TypedArray menuDrawables;
    private ArrayList<String> menuNames;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.PremiumItemImage)
        ImageView PremiumItemImage;
        @BindView(R.id.PremiumItem_Tv)
        TextView PremiumItem_Tv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public PremiumItemAdapter(ManagementPremiumQrActivity activity, LayoutInflater layoutInflater) {
        this.managementPremiumQrActivity = activity;
        this.layoutInflater = layoutInflater;
        // The names are copied into a list, which getItemCount and onBindViewHolder index by
        // position.
        this.menuNames = new ArrayList<>(Arrays.asList(activity.getResources().getStringArray(R.array.premium_items)));
        this.menuDrawables = activity.getResources().obtainTypedArray(R.array.premium_image_array);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_premium_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // -1 is the fallback id when the typed array entry at this position holds no resource.
        int drawableResourceId = menuDrawables.getResourceId(position, -1);
        holder.PremiumItem_Tv.setText(this.menuNames.get(position));
        Picasso.with(this.managementPremiumQrActivity).load(drawableResourceId).error(R.drawable.futuristic_icon).placeholder(R.drawable.futuristic_icon).into(holder.PremiumItemImage);
    }

    @Override
    public int getItemCount() {
        return this.menuNames.size();
    }
}
