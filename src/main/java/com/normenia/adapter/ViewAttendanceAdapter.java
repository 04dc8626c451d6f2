/*
 * Lists students' attendance, one row per student, with a name and two status icons. Both
 * constructors copy parallel name and status inputs into SingleRow objects, one per name. getView
 * inflates a fresh row on every call and turns the codes "1", "0" and "2" into an ok, error or
 * leave image.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class ViewAttendanceAdapter extends BaseAdapter {
	// Declare Variables

	Context context;
	/**
	 * Rows in display order; getCount, getItem and getView all read this list by position.
	 */
	ArrayList<SingleRow> list;		
          
          /**
           * The three lists are read in parallel by index. forenoon and afternoon must be
           * at least as long as names, or get(i) throws. The row count follows names.
           */
          public ViewAttendanceAdapter(Context context, ArrayList<String> names,ArrayList<String> forenoon, ArrayList<String> afternoon){
              this.context = context;
              list = new ArrayList<SingleRow>();


              for (int i=0;i<names.size();i++){
                  SingleRow sr = new SingleRow(names.get(i),forenoon.get(i),afternoon.get(i));
                  list.add(sr);
              }
          }
          
          /**
           * Array form of the constructor above; forenoon or afternoon shorter than names throws
           * ArrayIndexOutOfBoundsException.
           */
          public ViewAttendanceAdapter(Context context, String[] names,String[] forenoon, String[] afternoon){
              this.context = context;
              list = new ArrayList<SingleRow>();

              for (int i=0;i<names.length;i++){
                  SingleRow sr = new SingleRow(names[i],forenoon[i],afternoon[i]);
                  list.add(sr);
              }
          }
          
          
          
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int pos) {
		return list.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// The item id is the position itself.
		return pos;
	}
	
    	@Override
    	public View getView(int position, View view, ViewGroup parent) {

		// Declare Variables
		TextView tvStudentName;
               
                ImageView imBtAn;
                ImageView imBtFn;
		
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated each time and the view passed in is never reused.
		View rowView = inflater.inflate(					
				R.layout.single_row_view_attendance, parent, false);				
		
		tvStudentName = rowView.findViewById(R.id.tvStudentName);                
                imBtAn = rowView.findViewById(R.id.imBtAn);
                imBtFn = rowView.findViewById(R.id.imBtFn);
		
		
                
                
		// Get the row at this position
		SingleRow resultp = list.get(position);
		
                
		tvStudentName.setText(resultp.name);
                
                
            // The fn value sets imBtFn; a code other than "1", "0" or "2" leaves the icon the
            // layout gives it.
            if(resultp.fn.equals("1")){
                imBtFn.setImageResource(R.drawable.ic_ok);
            }else if(resultp.fn.equals("0")){
                imBtFn.setImageResource(R.drawable.ic_error);
            }else if(resultp.fn.equals("2")){
                imBtFn.setImageResource(R.drawable.leave_icon);
            }
            
            // The an value sets imBtAn with the same three codes and the same fallback.
            if(resultp.an.equals("1")){
                imBtAn.setImageResource(R.drawable.ic_ok);
            }else if(resultp.an.equals("0")){
               imBtAn.setImageResource(R.drawable.ic_error);
            }else if(resultp.an.equals("2")){
                imBtAn.setImageResource(R.drawable.leave_icon);
            }
                
                
                

		

		return rowView;
	}
    
}
