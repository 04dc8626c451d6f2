/*
 * Shows a fee payment schedule in a ListView, one row per schedule entry with its title, due date,
 * amount and a colored status. The constructor decides once whether the status column is hidden.
 * getView inflates or reuses a row, binds the entry and, for overdue entries, calls blinkText.
 * blinkText animates the status view of the holder that getView has just stored in the shared
 * field, so it only reaches the right row when called from getView after holder is set.
 */
package com.normenia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.normenia.data.PaymentScheduleResponse;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.List;

public class FeeScheduleListAdapter extends ArrayAdapter<PaymentScheduleResponse.ParametersEntity>
{
	Context activity;
	List<PaymentScheduleResponse.ParametersEntity> feesList = new ArrayList<>();
	/**
	 * Holds the row bound most recently by getView; blinkText reads it, so it must point at the
	 * current row when blinkText runs.
	 */
	ViewHolder holder;
	String package_name = "";
	boolean hide_fee_status = false;
	
	public FeeScheduleListAdapter(Context activity , List<PaymentScheduleResponse.ParametersEntity> feesList)
	{
		super(activity, 0, feesList);
		this.activity = activity;
		this.feesList = feesList;
		package_name = "com.futuristicschools.teqidea";
		// Hides the status column when the package name contains any of the three substrings; the
		// name assigned on the line above contains none of them, so the flag stays false and the
		// status is shown.
		if(package_name.contains("bfps") || package_name.contains("matagujri") || package_name.contains("kidskingdom"))
		{
			hide_fee_status = true;
		}
	}
	
	public class ViewHolder
	{
		TextView tvTitle, tvPayable, tvAmount, tvStatus;
		/**
		 * Finds no views itself; getView fills the four fields right after construction.
		 */
		public ViewHolder(View v) 
		{

		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.single_row_fee_schedule, parent, false);
			holder = new ViewHolder(convertView);
			holder.tvTitle = convertView.findViewById(R.id.tvTitle);
			holder.tvPayable = convertView.findViewById(R.id.tvPayable);
			holder.tvAmount = convertView.findViewById(R.id.tvAmount);
			holder.tvStatus = convertView.findViewById(R.id.tvStatus);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Reads from the list passed in, so position must be below feesList.size().
		PaymentScheduleResponse.ParametersEntity obj = feesList.get(position);
		if(obj.getPaymentScheduleTitle()!=null)
		{
			holder.tvTitle.setText(obj.getPaymentScheduleTitle());
		}
		String status = obj.getStatus();
		// A reused row may still blink from an overdue entry; only an overdue entry starts it again.
		holder.tvStatus.clearAnimation();
		if(hide_fee_status)
		{
			holder.tvStatus.setVisibility(View.GONE);
		}else {
			holder.tvStatus.setVisibility(View.VISIBLE);
			// Matching order matters: exact "Overdue" in any case goes red and blinks, a status
			// containing lowercase "duedate" goes blue, "paid" or "Overpaid" in any case goes
			// green, and any other non-empty text goes black; e.g. "PAID" is green and "Due" is
			// black.
			if(status!=null && !status.equals("")) {
				if (status.equalsIgnoreCase("Overdue")) {
					holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.red));
					blinkText();
				} else if (status.contains("duedate")) {
					holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.blue));
				} else if (status.equalsIgnoreCase("paid") || status.equalsIgnoreCase("Overpaid")) {
					holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.green));
				} else {
					holder.tvStatus.setTextColor(activity.getResources().getColor(R.color.black));
				}
			}
		}
		holder.tvStatus.setText(status);
		// Prefixes the amount with the currency string and a space.
		holder.tvAmount.setText(activity.getResources().getString(R.string.Rs)+" "+obj.getAmount());
		holder.tvPayable.setText(obj.getDate());
		return convertView;
	}

	public void blinkText()
	{
		// Fades the status from transparent to opaque over 500 ms after a 30 ms offset, then
		// reverses and repeats without end, so the text pulses about once a second until
		// clearAnimation runs on the next bind.
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(500); //You can manage the time of the blink with this parameter
		anim.setStartOffset(30);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		holder.tvStatus.startAnimation(anim);
	}
}
