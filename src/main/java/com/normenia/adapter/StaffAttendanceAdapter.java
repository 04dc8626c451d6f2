/*
 * Lists staff with their attendance for both halves of a day. Each row shows the name and a
 * two-line status built as HTML. An Absent or Leave status is wrapped in a coloured font tag, and
 * any other status is shown as given. Rows reuse views through a holder kept in the view tag. The
 * status strings are built in adapter fields rather than locals and are overwritten by the next
 * bind.
 */
package com.normenia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.StaffAttendanceData;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

public class StaffAttendanceAdapter extends ArrayAdapter<StaffAttendanceData> {
    /**
     * These fields outlive a single bind, so each bind empties them first; a null status shows empty.
     */
    String afterNoon;
    String foreNoon;
    Context context;
    ArrayList<StaffAttendanceData> staffs;

    static class ViewHolder {
        private TextView tvStaffName;
        private TextView tvStatus;
    }

    public StaffAttendanceAdapter(Context context, ArrayList<StaffAttendanceData> staffs) {
        super(context, 0, staffs);
        this.context = context;
        this.staffs = staffs;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_row_staff_attendance, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvStaffName = convertView.findViewById(R.id.tvStaffName);
            viewHolder.tvStatus = convertView.findViewById(R.id.tvStatus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        StaffAttendanceData staff = getItem(position);
        this.foreNoon = "";
        this.afterNoon = "";
        // Matching is exact and case-sensitive, so "absent" is not coloured and shows as plain
        // text. Any other status text is also parsed as HTML, so markup inside it is interpreted.
        if (staff.getFn_status() != null) {
            if (staff.getFn_status().equals("Absent")) {
                this.foreNoon = "<font color='#EE0000'>Absent</font>";
            } else if (staff.getFn_status().equals("Leave")) {
                this.foreNoon = "<font color='#EE0000'>Leave</font>";
            } else {
                this.foreNoon = staff.getFn_status();
            }
        }
        // The afternoon status follows the same rules on its own. For example, FN Absent with AN
        // Present gives one coloured and one plain entry.
        if (staff.getAn_status() != null) {
            if (staff.getAn_status().equals("Absent")) {
                this.afterNoon = "<font color='#EE0000'>Absent</font>";
            } else if (staff.getAn_status().equals("Leave")) {
                this.afterNoon = "<font color='#EE0000'>Leave</font>";
            } else {
                this.afterNoon = staff.getAn_status();
            }
        }
        viewHolder.tvStaffName.setText(staff.getName());
        // HTML ignores a newline, so the line break is a <br>.
        viewHolder.tvStatus.setText(Html.fromHtml("FN: " + this.foreNoon + "<br>AN: " + this.afterNoon));
        return convertView;
    }
}
