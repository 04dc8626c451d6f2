/*
 * Feeds a BaseAdapter list from three parallel string lists of headings, descriptions and dates,
 * showing every row with the same drawable icon. The constructor zips the lists into SingleRow
 * objects. getView inflates a fresh row on each call and formats its date. When the date string is
 * longer than a plain day, getView also appends a 12-hour time.
 */
package com.normenia.news;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter_old extends BaseAdapter {

    Context mContext;
    ArrayList<SingleRow> list;
    List<String> date, heading, description;
    int drawable_icon;
    AssetManager assetManager;

    public NewsAdapter_old(Context mContext, List<String> heading, List<String> description, List<String> date, int drawable_icon) {
        this.mContext = mContext;
        list = new ArrayList<SingleRow>();
        this.heading = heading;
        this.description = description;
        this.date = date;
        this.drawable_icon = drawable_icon;
        assetManager = mContext.getAssets();
        // The loop runs over heading's size, so description and date must be at least as long or
        // get throws IndexOutOfBoundsException; any extra entries in them are ignored.
        for (int i = 0; i < heading.size(); i++)
            list.add(new SingleRow(heading.get(i), description.get(i), date.get(i)));
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view passed in is not reused; every call inflates and looks up a new row.
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = layoutInflater.inflate(R.layout.singlerow_newsevents, viewGroup, false);

        TextView tvCategory = rowView.findViewById(R.id.tvCategory);
        TextView tvShortDescription = rowView.findViewById(R.id.tvShortDescription);
        TextView tvDate = rowView.findViewById(R.id.tvDate);

        ImageView ivIcon = rowView.findViewById(R.id.ivIcon);
        ivIcon.setImageDrawable(mContext.getResources().getDrawable(drawable_icon));


        SingleRow item = list.get(i);

        tvCategory.setText(item.heading);
        tvShortDescription.setText(item.description);
        // Dates longer than "yyyy-MM-dd" carry a time part that is shown in 12-hour form
        if (item.date.length() > 10)
            tvDate.setText(MyFunctions.myDateFormatter(item.date.substring(0, 10)) + " " + MyFunctions.convert24Hrsto12Hrs(Integer.parseInt(item.date.substring(11, 13)), Integer.parseInt(item.date.substring(14, 16))));
        else tvDate.setText(MyFunctions.myDateFormatter(item.date.substring(0, 10)));

        return rowView;
    }

}

/**
 * Holds one row's heading, description and raw date string, visible only within this package.
 */
class SingleRow {

    String heading;
    String description;
    String date;

    public SingleRow(String heading, String description, String date) {
        this.heading = heading;
        this.description = description;
        this.date = date;
    }
}
