/*
 * Shows a school timetable as an expandable list: each day is a group and each period of that day
 * is a child, both read straight from the list given to the constructor. Group rows show the day
 * name and an up or down arrow that follows the expanded state. Child rows always show the period
 * name, and show the subject, teacher and time blocks only when their values are present. Group
 * ids are group positions and child ids are positions within their own day.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.api.response.StudentTimeTableResponse;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class TimeTableAdapter extends BaseExpandableListAdapter {

    FragmentActivity activity;
    /**
     * The constructor replaces this empty list, so the adapter reads the caller's list itself;
     * changes to it show after the list view refreshes.
     */
    List<StudentTimeTableResponse.Parameter> timeTableArray = new ArrayList<>();

    public TimeTableAdapter(FragmentActivity activity, List<StudentTimeTableResponse.Parameter> list) {
        this.activity = activity;
        this.timeTableArray = list;

    }


    @Override
    public int getGroupCount() {
        return timeTableArray.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each day must carry a period list, since its size is read with no null check.
        return timeTableArray.get(groupPosition).getPeriods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the day name string, not the day object that getGroupView reads.
        return timeTableArray.get(groupPosition).getDayName();
    }

    @Override
    public StudentTimeTableResponse.Period getChild(int groupPosition, int childPosition) {
        return timeTableArray.get(groupPosition).getPeriods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position inside its day, so the same child id appears under every day.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        StudentTimeTableResponse.Parameter data = timeTableArray.get(groupPosition);
        // A recycled group view is reused as is, so every field below is set again on each call.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adap_timetable_group_item, null);
        }

        // Change indicator image according to the expanded state.
        ImageView iv_indicator = convertView.findViewById(R.id.iv_indicator);
        // Both branches set the image, so a recycled row never keeps the arrow of the day it
        // showed before.
        if (isExpanded) {
            iv_indicator.setImageResource(R.drawable.collapse_upxhdpi);
        } else {
            iv_indicator.setImageResource(R.drawable.collapse_downxhdpi);
        }

        TextView tv_day_name = convertView.findViewById(R.id.tv_day_name);
        tv_day_name.setText(data.getDayName());

        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StudentTimeTableResponse.Period data = timeTableArray.get(groupPosition).getPeriods().get(childPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adap_timetable_child_item, null);
        }

        TextView tv_period = convertView.findViewById(R.id.tv_period);
        TextView tv_subject = convertView.findViewById(R.id.tv_subject);
        TextView tv_duration = convertView.findViewById(R.id.tv_duration);
        TextView tv_teacher = convertView.findViewById(R.id.tv_teacher);

        LinearLayout ll_teacher = convertView.findViewById(R.id.ll_teacher);
        LinearLayout ll_duration = convertView.findViewById(R.id.ll_duration);
        LinearLayout ll_subject = convertView.findViewById(R.id.ll_subject);

        tv_period.setText(data.getPeriodName());
        // An empty string counts as missing, so a subject of "" hides the whole subject block.
        if(data.getSubjectName() != null && !data.getSubjectName().equals("")) {
            ll_subject.setVisibility(View.VISIBLE);
            tv_subject.setText(data.getSubjectName());
        } else{
            // Hiding rather than skipping matters for recycled rows, which would otherwise still
            // show the last period's subject.
            ll_subject.setVisibility(View.GONE);
        }

        if(data.getStaffName() != null && !data.getStaffName().equals("")){
            ll_teacher.setVisibility(View.VISIBLE);
            tv_teacher.setText(data.getStaffName());
        } else{
            ll_teacher.setVisibility(View.GONE);

        }

        // The time block needs both ends; if either is null or "", the block is hidden even when
        // the other is set.
        if(data.getStartTime() != null && !data.getStartTime().equals("") &&
               data.getEndTime() != null && !data.getEndTime().equals("")){
            // Each time is passed through MyFunctions.myTimeFormatter and the two results are
            // joined with " - ", for example "start - end".
            tv_duration.setText(MyFunctions.myTimeFormatter(data.getStartTime())+" - "+
                    MyFunctions.myTimeFormatter(data.getEndTime()));

            ll_duration.setVisibility(View.VISIBLE);
        } else {
            ll_duration.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Periods cannot be selected, so taps on a child row have no effect.
        return false;
    }

}
