/*
 * Adapts three parallel sequences of topic name, date and status into a list of SingleRowTopic
 * rows. Both constructors pair the entries by index, and the topic sequence sets the row count, so
 * shorter date or status inputs throw during construction. getView inflates a fresh row on every
 * call, without reusing convertView, and copies the three strings into its text views.
 */
package com.normenia.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class TopicProgressAdapter extends BaseAdapter{
	Context context;
	ArrayList<SingleRowTopic> list;

	public TopicProgressAdapter(Context context, ArrayList<String> topicList,
			ArrayList<String> dateList, ArrayList<String> statusList) {
		super();
		this.context = context;
		this.list = new ArrayList<SingleRowTopic>();
		// Entries are matched by index k, so each date and status must sit at the same position as
		// its topic.
		for (int k = 0; k < topicList.size(); k++) {
			list.add(new SingleRowTopic(topicList.get(k), dateList.get(k),
					statusList.get(k)));
		}
	}

	public TopicProgressAdapter(Context context, String[] topicsArr,
			String[] datesArr, String[] statusArr) {
		super();
		this.context = context;
		this.list = new ArrayList<SingleRowTopic>();
		for (int k = 0; k < topicsArr.length; k++) {
			list.add(new SingleRowTopic(topicsArr[k], datesArr[k], statusArr[k]));
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call; convertView is never reused.
		View row = mInflater.inflate(R.layout.single_row_topic_progress, parent,
				false);

		TextView tvTopic = row.findViewById(R.id.tvTopic);
		TextView tvDateOfTopic = row.findViewById(R.id.tvDateOfTopic);
		TextView tvTopicStatus = row.findViewById(R.id.tvTopicStatus);

		SingleRowTopic topic = list.get(position);

		tvTopic.setText(topic.topicName);
		tvDateOfTopic.setText(topic.date);
		tvTopicStatus.setText(topic.status);

		return row;
	}

}
