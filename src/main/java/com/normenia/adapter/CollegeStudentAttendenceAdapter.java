/*
 * BaseAdapter that lists students by first name, with an icon showing their attendance status. It
 * reads directly from the list passed to the constructor, so the count, items and rows follow that
 * list's current contents.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class CollegeStudentAttendenceAdapter extends BaseAdapter {

    LayoutInflater inflater;

    FragmentActivity activity;
    /**
     * The constructor replaces this default with its argument, which therefore must not be null.
     */
    List<StaffViewStudentAttendenceResponse.Parameter> collegeStudentAttendenceDetails = new ArrayList<>();

    public CollegeStudentAttendenceAdapter(FragmentActivity activity, List<StaffViewStudentAttendenceResponse.Parameter> parameters) {

        this.activity = activity;
        this.collegeStudentAttendenceDetails = parameters;
    }

    @Override
    public int getCount() {
        return collegeStudentAttendenceDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return collegeStudentAttendenceDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and ignores convertView, so no views are recycled.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        convertView = inflater.inflate(R.layout.adap_college_student_attendence, parent, false);

        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView iv_status = convertView.findViewById(R.id.iv_status);
        StaffViewStudentAttendenceResponse.Parameter collegeStudentAttendenceDetail = collegeStudentAttendenceDetails.get(position);
        tv_name.setText(collegeStudentAttendenceDetail.getFirstName());

        // Status 0 shows the error icon and 1 the OK icon. Any other value shows the leave icon;
        // for example, 2 shows leave.
        if (collegeStudentAttendenceDetail.getIsPresent() == 0) {
            iv_status.setImageResource(R.drawable.ic_error);

        } else if (collegeStudentAttendenceDetail.getIsPresent() == 1) {
            iv_status.setImageResource(R.drawable.ic_ok);

        } else {
            iv_status.setImageResource(R.drawable.leave_icon);
        }

        return convertView;
    }
}
