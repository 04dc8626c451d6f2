/*
 * Feeds a RecyclerView with the messages of one category, each row showing the message text and
 * its formatted date. onCreateViewHolder inflates adap_category_messages and the holder finds both
 * text views once. onBindViewHolder fills them for the entry at the position, and getItemCount
 * reports the list size.
 */
package com.normenia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normenia.data.MessagesByCategoryResponse;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class MessagesByCategoryAdapter extends RecyclerView.Adapter<MessagesByCategoryAdapter.ViewHolder> {

    FragmentActivity activity;
    List<MessagesByCategoryResponse.Parameter> messagesArray = new ArrayList<>();

    public MessagesByCategoryAdapter(FragmentActivity activity, List<MessagesByCategoryResponse.Parameter> messagesArray) {
        this.activity = activity;
        this.messagesArray = messagesArray;
    }

    @Override
    public MessagesByCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adap_category_messages, parent, false);
        return new MessagesByCategoryAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Null entries are skipped and get no text set.
        if (messagesArray.get(position) != null) {
            MessagesByCategoryResponse.Parameter messageObj = messagesArray.get(position);

            holder.tvMessage.setText(messageObj.getMessage());
            // The date passes through MyFunctions.myDateFormatter before display.
            holder.tvMessagedAt.setText(MyFunctions.myDateFormatter(messageObj.getDate()));

        }
    }

    @Override
    public int getItemCount() {
        // The list passed in must be non-null, since its size is read directly.
        return messagesArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMessage,tvMessagedAt;

        public ViewHolder(View v) {
            super(v);

            tvMessage = v.findViewById(R.id.tvMessage);
            tvMessagedAt = v.findViewById(R.id.tvMessagedAt);
        }
    }
}
