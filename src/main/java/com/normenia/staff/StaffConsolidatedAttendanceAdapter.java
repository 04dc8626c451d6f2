/*
 * Fills one list row per student with name, total, present count, percentage and a profile image.
 * getView reuses a recycled row's ViewHolder when there is one, then binds the student at that
 * position. The whole row's text turns red below 75 percent and black otherwise, so a reused row
 * never keeps an old colour. Images load asynchronously through Glide from the configured image
 * base URL.
 */
package com.normenia.staff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter for consolidated attendance, one row per student. The list passed in is used
 * directly, not copied.
 */
public class StaffConsolidatedAttendanceAdapter extends BaseAdapter {
    Context context;

    /**
     * The empty list is replaced in the constructor, so the adapter always reads the caller's
     * list.
     */
    List<StaffConsolidatedAttendanceResponse.ParametersBean> students = new ArrayList<StaffConsolidatedAttendanceResponse.ParametersBean>();

    public StaffConsolidatedAttendanceAdapter(Context context, List<StaffConsolidatedAttendanceResponse.ParametersBean> students) {
        this.context = context;
        this.students = students;
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return students.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A new row is inflated and tagged with a ViewHolder only when no recycled view is offered;
     * otherwise the holder comes from the view's tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final  ViewHolder holder;
        View v  = convertView;
        if (convertView == null){
            //inflate your layout and cache viewHolder pattern
            holder = new ViewHolder();
            // Inflated with a null parent, so the row's root layout parameters from the XML are
            // not applied.
            v = LayoutInflater.from(context).inflate(R.layout.adap_collegerow_consolidated_attendance, null, false);
            //cache values

            holder.img_profile = v.findViewById(R.id.img_profile);

            holder.tvStudentName = v.findViewById(R.id.tvStudentName);

            holder.tvTotalStudents = v.findViewById(R.id.tvTotalStudents);
            holder.tvStudentPresent = v.findViewById(R.id.tvStudentPresent);

            holder.tvStudentpercent = v.findViewById(R.id.tvStudentpercent);

            v.setTag(holder);
        }else{
            //get holder back
            holder = (ViewHolder)v.getTag();
        }
        holder.img_profile = v.findViewById(R.id.img_profile);

        holder.tvStudentName = v.findViewById(R.id.tvStudentName);

        holder.tvTotalStudents = v.findViewById(R.id.tvTotalStudents);
        holder.tvStudentPresent = v.findViewById(R.id.tvStudentPresent);

        holder.tvStudentpercent = v.findViewById(R.id.tvStudentpercent);

        // Positions index the caller's list directly; a position past its end throws.
        StaffConsolidatedAttendanceResponse.ParametersBean myConsolidatedAttendanceObject = students.get(position);

        holder.tvStudentName.setText(myConsolidatedAttendanceObject.getFirst_name());

        holder.tvTotalStudents.setText(myConsolidatedAttendanceObject.getTotal()+"");
        holder.tvStudentPresent.setText(myConsolidatedAttendanceObject.getPresent()+"");

        // The percentage text is shown as given, with "%" appended.
        holder.tvStudentpercent.setText(myConsolidatedAttendanceObject.getPercentage()+"%");

        // Glide shows the boypic placeholder until the image at image_base_url plus image_path
        // loads.
        Glide.with(context).load(context.getResources().getString(R.string.image_base_url) + myConsolidatedAttendanceObject.getImage_path()).placeholder(R.drawable.boypic).into(holder.img_profile);

        //Set text color....
        // Rows below 75 percent are shown in red. Every other row, also one without a percentage,
        // is explicitly reset to black, because recycled rows keep the colour they had before.
        int colour = R.color.black;
        try {
            // For example "74.5" gives red and "75" stays black; a null or non-numeric value
            // throws, is caught, and keeps black.
            if (Double.parseDouble(myConsolidatedAttendanceObject.getPercentage()) < 75) {
                colour = R.color.red;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.tvTotalStudents.setTextColor(ContextCompat.getColor(context,colour));
        holder.tvStudentPresent.setTextColor(ContextCompat.getColor(context,colour));
        holder.tvStudentpercent.setTextColor(ContextCompat.getColor(context,colour));
        holder.tvStudentName.setTextColor(ContextCompat.getColor(context,colour));




        return v;
    }

    /**
     * Holds the row's views so a recycled row can be rebound through the tag.
     */
    class ViewHolder{
        ImageView img_profile;
        TextView tvStudentName,tvTotalStudents,tvStudentPresent,tvStudentpercent;
    }



}
