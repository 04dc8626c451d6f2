/*
 * Lists homework punching counts per staff member, reusing the attendance report row layout. Rows
 * are inflated once and their seven views are cached in the tag. Each bind hides the class name
 * and punched views, which this report does not fill. It then writes the staff name and four
 * counts into the attendance-named slots: strength holds the total, present the assigned count,
 * absent the no-homework count and leave the not-punched count.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.HomeworkReportData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class HomeworkReportAdapter extends ArrayAdapter<HomeworkReportData>
{
	FragmentActivity context;
	ArrayList<HomeworkReportData> homeworks;
	
	public HomeworkReportAdapter(FragmentActivity context, ArrayList<HomeworkReportData> homeworks)
	{
		super(context, 0, homeworks);
		
		this.context = context;
		this.homeworks = homeworks;
	}
	
	static class ViewHolder
	{	
		private TextView tvClassName, tvStrength, tvPresent, tvAbsent, tvLeave, tvIncharge, tvPunched;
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
			holder.tvIncharge = convertView.findViewById(R.id.tvIncharge);
			holder.tvPunched = convertView.findViewById(R.id.tvPunched);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		HomeworkReportData obj = getItem(position);
		// The class name and punched slots have no value in this report, so they are removed from
		// the shared row layout.
		holder.tvClassName.setVisibility(View.GONE);
		holder.tvIncharge.setText("Incharge: "+obj.getStaff_name());
		holder.tvStrength.setText("Total Homeworks: "+obj.getTotal_hw_count());
		holder.tvPresent.setText("Homework Assigned: "+obj.getPunched_hw_count());
		holder.tvAbsent.setText("No Homework: "+obj.getNo_homweork_count());
		holder.tvLeave.setText("Not Punched: "+obj.getNot_punched_hw_count());
		holder.tvPunched.setVisibility(View.GONE);
		return convertView;
	}
}
