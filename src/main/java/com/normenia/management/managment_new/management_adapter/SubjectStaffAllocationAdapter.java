/*
 * Shows one coloured card per subject-staff allocation in a RecyclerView and opens a progress
 * report when a card is tapped. The caller supplies the rows and a list of colour resource ids.
 * onBindViewHolder fills each card from the row at its position and attaches a click listener.
 * That listener picks the target activity by whether a class-wise value was given to the
 * constructor. ViewHolder gets its views through ButterKnife binding in its constructor.
 */
package com.normenia.management.managment_new.management_adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normenia.api.response.SubjectStaffAllocationResponse;
import com.normenia.management.managment_new.ManagementProgressReportActivity;
import com.normenia.staff.staff_new.StaffClassDetailProgressReportActivity;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class SubjectStaffAllocationAdapter extends RecyclerView.Adapter<SubjectStaffAllocationAdapter.ViewHolder> {
    Activity activity;
    List<Integer> colors = new ArrayList<>();
    List<SubjectStaffAllocationResponse.ParametersBean> sub_staffs = new ArrayList<>();
    /**
     * When non-null, taps open the staff class-detail report and this value travels on as the
     * teacherWise extra; when null, taps open the management report instead.
     */
    String from_classWise;

    public SubjectStaffAllocationAdapter(Activity activity, List<SubjectStaffAllocationResponse.ParametersBean> sub_staffs, List<Integer> colors,String classWise) {
        this.activity = activity;
        this.sub_staffs = sub_staffs;
        this.colors = colors;
        this.from_classWise = classWise;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subject_staff_allocation_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final SubjectStaffAllocationResponse.ParametersBean param = sub_staffs.get(position);
        // colors holds resource ids passed to getColor and is indexed by position modulo 30, so
        // the palette repeats every 30 rows: position 45 uses entry 15. With 30 or more rows the
        // list needs at least 30 entries, and entries past index 29 are never used.
        holder.cardLL.setCardBackgroundColor(activity.getResources().getColor(colors.get(position % 30)));
        holder.className.setText(param.getFirst_name());
        holder.subjectName.setText(param.getSubject_name());
        holder.cardLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from_classWise != null){
                    // class_section joins the standard and section descriptions with a hyphen, so
                    // X and A give X-A; the subject, section and class ids are passed straight
                    // from the row.
                    activity.startActivity(new Intent(activity, StaffClassDetailProgressReportActivity.class)
                    .putExtra("class_section",param.getStandard_description()+"-"+param.getSection_description())
                            .putExtra("subject",param.getSubject_name())
                            .putExtra("subject_id",param.getSubject_id())
                    .putExtra("section_id",param.getSection_id()).putExtra("class_id",param.getStandard_id())
                            .putExtra("teacherWise",from_classWise));
                }else {
                    // This branch uses different extra keys from the class-wise branch and sends
                    // no class id, so the two report screens read their input differently.
                    activity.startActivity(new Intent(activity, ManagementProgressReportActivity.class)
                            .putExtra("sec_des", param.getSection_description())
                            .putExtra("std_des", param.getStandard_description())
                            .putExtra("sub", param.getSubject_name())
                            .putExtra("sec_ID", param.getSection_id())
                            .putExtra("sub_ID", param.getSubject_id()));
                    Log.d("std", param.getStandard_description());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list the caller passed in, so after changing that list the caller
        // must notify this adapter for the RecyclerView to catch up.
        return sub_staffs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.className)TextView className;
        @BindView(R.id.subjectName)TextView subjectName;
        @BindView(R.id.lay_color)LinearLayout layColor;
        @BindView(R.id.card_LL)CardView cardLL;
        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once per inflated row lets onBindViewHolder use the fields directly on every
            // rebind without repeating view lookups.
            ButterKnife.bind(this,itemView);


        }
    }
}
