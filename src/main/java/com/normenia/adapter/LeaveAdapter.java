/*
 * Lists leave applications in a ListView, showing the student name, reason and application date
 * for each. The row layout is inflated only when no view is offered for reuse. Its three text
 * views live in a ViewHolder kept as the view's tag, and each call binds the item from getItem.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.LeaveObj;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class LeaveAdapter extends ArrayAdapter<LeaveObj>
{
	FragmentActivity context;
	ArrayList<LeaveObj> leaves;
	
	public LeaveAdapter(FragmentActivity context, ArrayList<LeaveObj> leaves)
	{
		super(context, 0, leaves);
		
		this.context = context;
		this.leaves = leaves;
	}
	
	static class ViewHolder
	{	
		private TextView tvName, tvReason, tvDate;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_row_leave_view, parent, false);
			holder = new ViewHolder();
			holder.tvName = convertView.findViewById(R.id.tvName);
			holder.tvReason = convertView.findViewById(R.id.tvReason);
			holder.tvDate = convertView.findViewById(R.id.tvDate);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		LeaveObj obj = getItem(position);
		holder.tvName.setText(obj.getStudent_name());
		holder.tvReason.setText(obj.getReason());
		// The date string is shown as given, after the "Apply Date: " prefix.
		holder.tvDate.setText("Apply Date: "+ obj.getDate_of_application());
		
		return convertView;
	}
}
