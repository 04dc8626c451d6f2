/*
 * Lists fee collection figures per class in a ListView, reusing the student attendance report row
 * layout. getView inflates the row once, caches its five text views in a ViewHolder stored as the
 * view's tag, and on reuse takes them back from the tag before binding the item at that position.
 * The attendance-named views carry fee values: strength shows assessed, present collected, absent
 * pending and leave overdue, each passed through MyFunctions.IndianNumberFormat.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.FeesReportData;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class FeesReportAdapter extends ArrayAdapter<FeesReportData>
{

	FragmentActivity context;
	ArrayList<FeesReportData> feeslist;
	
	public FeesReportAdapter(FragmentActivity context, ArrayList<FeesReportData> feeslist)
	{
		super(context, 0, feeslist);
		
		this.context = context;
		this.feeslist = feeslist;
	}
	
	static class ViewHolder
	{	
		private TextView tvClassName, tvStrength, tvPresent, tvAbsent, tvLeave;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_row_stud_attendance_report, parent, false);
			holder = new ViewHolder();
			holder.tvClassName = convertView.findViewById(R.id.tvClassName);
			holder.tvStrength = convertView.findViewById(R.id.tvStrength);
			holder.tvPresent = convertView.findViewById(R.id.tvPresent);
			holder.tvAbsent = convertView.findViewById(R.id.tvAbsent);
			holder.tvLeave = convertView.findViewById(R.id.tvLeave);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Reads through ArrayAdapter.getItem, not through the feeslist field.
		FeesReportData obj = getItem(position);
		// Shows the class name followed by the strength in brackets, e.g. a class with strength 40
		// ends in "(40)".
		holder.tvClassName.setText(obj.getClass_name()+"("+obj.getStrength()+")");
		holder.tvStrength.setText("Assessed: "+ MyFunctions.IndianNumberFormat(obj.getAssessed()));
		holder.tvPresent.setText("Collected: "+ MyFunctions.IndianNumberFormat(obj.getCollected()));
		holder.tvAbsent.setText("Pending: "+ MyFunctions.IndianNumberFormat(obj.getPending()));
		holder.tvLeave.setText("Overdue: "+ MyFunctions.IndianNumberFormat(obj.getOverdue()));
		
		return convertView;
	}
}
