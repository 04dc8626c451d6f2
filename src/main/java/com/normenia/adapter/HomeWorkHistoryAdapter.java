/*
 * Shows past homework entries in a ListView, one row per item with its description and a date
 * line. getView inflates single_homework_history only when no row is offered for reuse, keeps the
 * two text views in a ViewHolder tag, and binds the item taken from getItem.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.HomeworkData;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class HomeWorkHistoryAdapter extends ArrayAdapter<HomeworkData>
{
	Context context;
	ArrayList<HomeworkData> listHomeworks;
	
	public HomeWorkHistoryAdapter(Context context, ArrayList<HomeworkData> listHomeworks)
	{		
		super(context, 0, listHomeworks);
		
		this.context = context;
		this.listHomeworks = listHomeworks;
	}
	
	static class ViewHolder
	{
		private TextView tvHomeWork, tvDate;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_homework_history, parent, false);
			holder = new ViewHolder();
			holder.tvHomeWork = convertView.findViewById(R.id.tvHomeWork);
			holder.tvDate = convertView.findViewById(R.id.tvDate);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		HomeworkData obj = getItem(position);
		// The raw date goes through MyFunctions.myDateFormatter and is prefixed with "Date: ".
		holder.tvDate.setText("Date: "+MyFunctions.myDateFormatter(obj.getDate()));
		holder.tvHomeWork.setText(obj.getDescription());
		
		return convertView;
	}
}
