/*
 * Lists the classes in a student attendance report. Each row always shows the class name,
 * in-charge staff name and strength, and the punched flag picks between two displays. A punched
 * class shows its present, absent and leave counts with a black name. Any other flag value hides
 * those counts and colours the name red. Rows reuse views through a holder kept in the view tag.
 */
package com.normenia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.normenia.data.StudAttendanceReportData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class StudAttendenceReportAdapter extends ArrayAdapter<StudAttendanceReportData> {
    FragmentActivity context;
    ArrayList<StudAttendanceReportData> classes;

    static class ViewHolder {
        private TextView tvAbsent;
        private TextView tvClassName;
        private TextView tvIncharge;
        private TextView tvLeave;
        private TextView tvPresent;
        private TextView tvPunched;
        private TextView tvStrength;
    }

    public StudAttendenceReportAdapter(FragmentActivity context, ArrayList<StudAttendanceReportData> classes) {
        super(context, 0, classes);
        this.context = context;
        this.classes = classes;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_stud_attendance_report, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvClassName = convertView.findViewById(R.id.tvClassName);
            viewHolder.tvStrength = convertView.findViewById(R.id.tvStrength);
            viewHolder.tvPresent = convertView.findViewById(R.id.tvPresent);
            viewHolder.tvAbsent = convertView.findViewById(R.id.tvAbsent);
            viewHolder.tvIncharge = convertView.findViewById(R.id.tvIncharge);
            viewHolder.tvLeave = convertView.findViewById(R.id.tvLeave);
            viewHolder.tvPunched = convertView.findViewById(R.id.tvPunched);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StudAttendanceReportData clss = getItem(position);
        viewHolder.tvClassName.setText(clss.getClass_name());
        viewHolder.tvIncharge.setText("Incharge: " + clss.getStaff_name());
        viewHolder.tvStrength.setText("Strength: " + clss.getTotal_strength());
        // Only the value 1 counts as punched; 0 or any other number takes the not-punched branch.
        if (clss.getIs_punched() == 1) {
            // The name colour is set in both branches, so a recycled row never keeps red from an
            // earlier not-punched class.
            viewHolder.tvClassName.setTextColor(Color.BLACK);
            viewHolder.tvPunched.setText("Punched: YES");
            viewHolder.tvPresent.setText("Present: " + clss.getPresent());
            viewHolder.tvAbsent.setText("Absent: " + clss.getAbsent());
            viewHolder.tvLeave.setText("Leave: " + clss.getLeave());
            // Visibility is restored here because a recycled row may come from a not-punched class
            // that hid these counts.
            viewHolder.tvPresent.setVisibility(View.VISIBLE);
            viewHolder.tvAbsent.setVisibility(View.VISIBLE);
            viewHolder.tvLeave.setVisibility(View.VISIBLE);
        } else {
            // The count texts are not cleared in this branch; hiding the three views is what keeps
            // stale numbers from a recycled row out of sight.
            viewHolder.tvClassName.setTextColor(Color.RED);
            viewHolder.tvPunched.setText("Punched: NO");
            viewHolder.tvPresent.setVisibility(View.GONE);
            viewHolder.tvAbsent.setVisibility(View.GONE);
            viewHolder.tvLeave.setVisibility(View.GONE);
        }
        return convertView;
    }
}
