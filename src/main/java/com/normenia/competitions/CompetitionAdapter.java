/*
 * Supplies list rows for competitions, each showing a title, a description ending in an ellipsis,
 * an icon fetched through the app-wide image loader, and a formatted date with an optional 12-hour
 * time. Rows are recycled by keeping a holder of their child views in the row's tag.
 */
package com.normenia.competitions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.normenia.global.AppController;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class CompetitionAdapter extends BaseAdapter {
	/**
	 * Caches a row's child views so that a recycled row skips the lookups by id.
	 */
	private class ViewHolder {
		public TextView heading, desc, date;
		NetworkImageView ivIcon;
	}

	Context context;
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	ArrayList<CompetitionData> competitions;

	public CompetitionAdapter(Context context, ArrayList<CompetitionData> competitions) {
		this.context = context;
		this.competitions = competitions;
	}

	@Override
	public int getCount() {
		return competitions.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.singlerow_competitions, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.heading = convertView.findViewById(R.id.tvCategory);
			viewHolder.desc = convertView.findViewById(R.id.tvShortDescription);
			viewHolder.date = convertView.findViewById(R.id.tvDate);
			viewHolder.ivIcon = convertView.findViewById(R.id.ivIcon);
			// The default image shows while the URL loads and also when no image is fetched.
			viewHolder.ivIcon.setDefaultImageResId(R.drawable.ic_competition);
			convertView.setTag(viewHolder);

		} else {
			// A recycled row still carries the holder that was set when it was first inflated.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CompetitionData competition = competitions.get(position);
		viewHolder.heading.setText(competition.getTitle());
		viewHolder.desc.setText(competition.getDescription() + "...");
		viewHolder.ivIcon.setImageUrl(competition.getImage_url(), imageLoader);
		// Expected format "yyyy-MM-dd HH:mm..."; the time part is optional
		String date=competition.getDate_of_competition();
		// For "yyyy-MM-dd 14:30" the length is over 10, so characters 11–12 give hour 14 and
		// characters 14–15 give minute 30, and both go to the 12-hour converter. A plain
		// "yyyy-MM-dd" shows only the date.
		if(date.length()>10)
		{
			String hour=date.substring(11,13);
			String min=date.substring(14,16);
			viewHolder.date.setText(MyFunctions.myDateFormatter(date.substring(0, 10))+" "+ MyFunctions.convert24Hrsto12Hrs(Integer.parseInt(hour), Integer.parseInt(min)));
		}else
			viewHolder.date.setText(MyFunctions.myDateFormatter(date.substring(0,10)));


		return convertView;
	}

}
