/*
 * Lets a user mark attendance per student in a ListView, with a forenoon spinner and, unless
 * isCollege is set, an afternoon spinner. getView sets each spinner from the item's stored code
 * and attaches listeners that write the chosen code back into the same AttendanceData, so the list
 * itself holds the marks. Codes and spinner positions map as "1" to 0, "0" to 1 and "2" to 2, in
 * both directions.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.normenia.data.AttendanceData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class MarkAttendanceAdapter extends ArrayAdapter<AttendanceData>
{
	Context context;
	ArrayList<AttendanceData> listAttendance;
	/**
	 * Must be non-null, since getView unboxes it; it picks the layout only at inflate time, so
	 * reused rows keep the layout they were inflated with.
	 */
	Boolean isCollege;

	public MarkAttendanceAdapter(Context context, ArrayList<AttendanceData> listAttendance, Boolean isCollege)
	{
		super(context, 0, listAttendance);
		
		this.context = context;
		this.listAttendance = listAttendance;
		this.isCollege = isCollege;
	}
	
	static class ViewHolder
	{
		private TextView tvStudentName;
		private Spinner spFn, spAn;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(isCollege)
			{
				convertView = inflater.inflate(R.layout.adap_college_mark_attendence, parent, false);
			}
			else
			{
				convertView = inflater.inflate(R.layout.single_row_mark_attendance, parent, false);
			}
			holder = new ViewHolder();
			holder.tvStudentName = convertView.findViewById(R.id.tvStudentName);
			holder.spFn = convertView.findViewById(R.id.spFn);
			// Only the school layout has an afternoon spinner; for college rows spAn stays null,
			// so every use of it below sits inside the same !isCollege check.
			if(!isCollege)
			{
				holder.spAn = convertView.findViewById(R.id.spAn);
			}
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final AttendanceData obj = getItem(position);
		holder.tvStudentName.setText(obj.getFirst_name());
		
		// getForenoon must be non-null; a code other than "1", "0" or "2" leaves the spinner where
		// the reused row had it.
		if (obj.getForenoon().equals("1"))
		{
			holder.spFn.setSelection(0);
		} 
		else if (obj.getForenoon().equals("0"))
		{
			holder.spFn.setSelection(1);
		}
		else if (obj.getForenoon().equals("2"))
		{
			holder.spFn.setSelection(2);
		}
		
		if(!isCollege)
		{
			if (obj.getAfternoon().equals("1"))
			{
				holder.spAn.setSelection(0);
			} 
			else if (obj.getAfternoon().equals("0"))
			{
				holder.spAn.setSelection(1);
			}
			else if (obj.getAfternoon().equals("2"))
			{
				holder.spAn.setSelection(2);
			}

			// The listener captures this bind's position, so a recycled row writes to the item it
			// now shows; a callback set off by the setSelection above maps the position back to
			// the same code.
			holder.spAn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedView, int spinnerPos, long rowId) 
				{
					AttendanceData att_obj = getItem(position);
					if (spinnerPos == 0)
					{
						att_obj.setAfternoon("1");
					}
					else if (spinnerPos == 1)
					{
						att_obj.setAfternoon("0");
					}
					else if (spinnerPos == 2)
					{
						att_obj.setAfternoon("2");
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView)
				{
					
				}
			});
		}
		
		// Uses the same inverse mapping as the afternoon listener, e.g. choosing the second entry
		// stores "0" as the forenoon code.
		holder.spFn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedView, int spinnerPos, long rowId) 
			{
				AttendanceData att_obj = getItem(position);
				if (spinnerPos == 0)
				{
					att_obj.setForenoon("1");
				} 
				else if (spinnerPos == 1)
				{
					att_obj.setForenoon("0");
				}
				else if (spinnerPos == 2)
				{
					att_obj.setForenoon("2");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView)
			{
				
			}
		});
		
		return convertView;
	}
}
