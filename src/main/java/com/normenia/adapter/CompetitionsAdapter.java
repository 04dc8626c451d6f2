/*
 * RecyclerView adapter showing each competition's title, description and formatted registration
 * date. Each ViewHolder finds its views once in its constructor, and onBindViewHolder only sets
 * their text.
 */
package com.normenia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normenia.data.CompetitionsResponse;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <h1>Adapter Of Competition Screen</h1>
 */
public class CompetitionsAdapter extends RecyclerView.Adapter<CompetitionsAdapter.ViewHolder> {

    FragmentActivity activity;
    /**
     * Replaced by the constructor's list, so the adapter shows that list directly.
     */
    List<CompetitionsResponse.Parameter> competitionsArray = new ArrayList<>();

    public CompetitionsAdapter(FragmentActivity activity, List<CompetitionsResponse.Parameter> competitionsArray) {
        // Constructor Method
        this.activity = activity;
        this.competitionsArray = competitionsArray;
    }

    @Override
    public CompetitionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Initialize Widgets
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adap_competitions, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null entry is skipped without clearing the holder, so a recycled holder keeps the text
        // of the competition it showed before.
        if (competitionsArray.get(position) != null) {
            CompetitionsResponse.Parameter competition = competitionsArray.get(position);
            holder.tvTitle.setText(competition.getTitle());
            holder.tvDescription.setText(competition.getDescription());
            // The raw date passes through MyFunctions.myDateFormatter before the label is put in
            // front of it.
            holder.tvRegisteredAt.setText("Registered At : " + MyFunctions.myDateFormatter(competition.getDateOfRegister()));
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which bind as described above.
        return competitionsArray.size();
    }

    /**
     * <h1>View Holder of Adapter </h1>
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvRegisteredAt;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvRegisteredAt = itemView.findViewById(R.id.tvRegisteredAt);
        }
    }
}
