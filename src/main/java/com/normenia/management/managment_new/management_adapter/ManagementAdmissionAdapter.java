/*
 * Feeds a RecyclerView from a list of admission applications: it inflates one row layout per
 * holder and fills the row from the item at the bound position. The adapter does no network work
 * itself; each button hands the row's application to a method of the hosting AdmissionActivity.
 * The list is kept as given and the row count is read from it, so changes to the list must be
 * reported through the adapter's notify methods.
 */
package com.normenia.management.managment_new.management_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.futuristicschools.teqidea.R;
import com.normenia.api.response.ManagementAdmissionResponse;
import com.normenia.management.managment_new.AdmissionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per admission application: the applicant, the class applied for and the status, with
 * Approve, Reject and View (the application form, through AdmissionActivity.ViewDetails).
 */
public class ManagementAdmissionAdapter extends RecyclerView.Adapter<ManagementAdmissionAdapter.ViewHolder> {
    /**
     * The host whose ApproveOrReject and ViewDetails methods the row buttons call.
     */
    AdmissionActivity activity;
    List<ManagementAdmissionResponse.ParametersBean> applications;

    public ManagementAdmissionAdapter(AdmissionActivity activity, List<ManagementAdmissionResponse.ParametersBean> applications) {
        this.activity = activity;
        this.applications = applications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.admission_application_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listeners below can capture this row's application.
        final ManagementAdmissionResponse.ParametersBean application = applications.get(position);
        holder.tvName.setText(application.getStudent_name());
        holder.tvStandard.setText(application.getStandard());
        holder.tvStatus.setText(application.getApprove_status());
        // Listeners are set again on every bind because holders are reused for other positions.
        // Without this, a recycled row would act on the application it showed before.
        holder.btApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three empty lists fill the remaining arguments of ApproveOrReject; only the
                // action word differs between the two buttons.
                activity.ApproveOrReject(application.getId(), "approve", new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
            }
        });
        holder.btReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.ApproveOrReject(application.getId(), "reject", new ArrayList<String>(), new ArrayList<String>(), new ArrayList<String>());
            }
        });
        holder.btView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is the image_base_url string resource followed directly by the
                // application's path, with no separator, so one of the two must supply the slash.
                activity.ViewDetails(activity.getString(R.string.image_base_url) + application.getPath());
            }
        });
    }

    @Override
    public int getItemCount() {
        return applications.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvStandard, tvStatus;
        Button btApprove, btReject, btView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStandard = itemView.findViewById(R.id.tvStandard);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            btApprove = itemView.findViewById(R.id.btApprove);
            btReject = itemView.findViewById(R.id.btReject);
            btView = itemView.findViewById(R.id.btView);
        }
    }
}
