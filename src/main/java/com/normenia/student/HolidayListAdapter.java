package com.normenia.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.HolidayData;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

/**
 * Lists holidays with 1-based numbering.
 */
public class HolidayListAdapter extends ArrayAdapter<HolidayData>{
	
	Context context;
	ArrayList<HolidayData> holidays;
	
	public HolidayListAdapter(Context context,ArrayList<HolidayData> data) {
	        super(context, 0, data);
	        this.context = context;
	        holidays = data;
	}
	
	//View lookup cache
    static class ViewHolder {
        private TextView tvEvent,tvDate;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// The views found once are kept in the row's tag, so recycled rows skip findViewById.
    	ViewHolder viewHolder; // view lookup cache stored in tag
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.single_row_holiday, parent, false);
            viewHolder.tvEvent = convertView.findViewById(R.id.tvEvent);
            viewHolder.tvDate = convertView.findViewById(R.id.tvDate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Get the data item for this position
        HolidayData holiday = getItem(position);
        // Populate the data into the template view using the data object
        viewHolder.tvEvent.setText((position+1)+". "+holiday.getEvent());
        // An empty end date means a single-day holiday, shown with its weekday. Otherwise a date
        // range is shown. A null end date throws here.
        if(holiday.getEnd_date().equals("")){
        	viewHolder.tvDate.setText("Date: "+MyFunctions.myDateFormatter(holiday.getDate())+"("+MyFunctions.dateToDayOfWeek(holiday.getDate())+")");
        }else{
        	viewHolder.tvDate.setText("From "+ MyFunctions.myDateFormatter(holiday.getDate())+" to "+MyFunctions.myDateFormatter(holiday.getEnd_date()));
        }
        // Return the completed view to render on screen
        return convertView;
    }
}
