/*
 * A fragment form for posting a notice: the title, description, from and to dates, a visibility
 * choice and an SMS flag are posted to addNoticeBoard.php through the shared Volley queue. Dates
 * live in static fields so the static DatePickerFragment can read and write them, and
 * isFromSelected tells it which pair the dialog edits; the two date EditTexts are static for the
 * same reason. A click on Add passes through the network check and validateFields before
 * saveNotice, and a success reply sets pref_is_added and leaves the form through back navigation.
 */
package com.normenia.management;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewNotice extends Fragment implements View.OnClickListener {
	String login_id, from_user_id,from_user_type_id;
	/**
	 * Shared with DatePickerFragment: set just before a picker opens, then read both when the
	 * picker is built and when a date is chosen.
	 */
	static boolean isFromSelected;

	@BindView(R.id.etTitle)
	EditText etTitle;
	@BindView(R.id.etDescription)
	EditText etDescription;
	public static EditText etFromDate;
	public static EditText etToDate;
	@BindView(R.id.spVisibleType)
	Spinner spVisibleType;
	@BindView(R.id.cbSMS)
	CheckBox cbSMS;
	@BindView(R.id.btAddNotice)
	Button btAddNotice;

	@BindView(R.id.loading)
	ProgressBar loading;

	/**
	 * Month values use Calendar's zero-based numbering; every place that shows them adds 1.
	 */
	private static int from_year, from_month, from_day;
	private static int to_year, to_month, to_day;

	private Activity activity;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.add_new_notice, container, false);
		ButterKnife.bind(this, view);

		// Stored in static fields so the static DatePickerFragment can write the chosen date
		// straight into them.
		etFromDate = view.findViewById(R.id.etFromDate);
		etToDate = view.findViewById(R.id.etToDate);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		etToDate.setOnClickListener(this);
		etFromDate.setOnClickListener(this);
		btAddNotice.setOnClickListener(this);

		// Sender ids come from shared preferences, default to empty strings, and are sent as
		// user_detail_id, user_type_id and login_id.
		from_user_id = MyFunctions.getSharedPrefs(getActivity(),
				"from_user_id", "");
		login_id = MyFunctions.getSharedPrefs(getActivity(),
				"login_id", "");
		from_user_type_id =  MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", ""); 

		Calendar c = Calendar.getInstance();
		from_year = c.get(Calendar.YEAR);
		from_month = c.get(Calendar.MONTH);
		from_day = c.get(Calendar.DATE);

		// The text is written unpadded as day-month-year, for example day 5 of month index 2 shows
		// as 5-3-year, and the later dd-MM-yyyy parsers accept that form.
		etFromDate.setText(from_day + "-" + (from_month + 1) + "-"
				+ from_year);

		// The to-date defaults to one month ahead, and Calendar clamps the day: starting from the
		// 31st of a month that is followed by a 30-day month, it lands on the 30th.
		c.add(Calendar.MONTH, 1);
		to_year = c.get(Calendar.YEAR);
		to_month = c.get(Calendar.MONTH);
		to_day = c.get(Calendar.DATE);

		etToDate.setText(to_day + "-" + (to_month + 1) + "-" + to_year);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.etFromDate:
			isFromSelected = true;
			DialogFragment fromDate = new DatePickerFragment();
			fromDate.show(getFragmentManager(), "datePicker");
			break;

		case R.id.etToDate:
			isFromSelected = false;
			DialogFragment toDate = new DatePickerFragment();
			toDate.show(getFragmentManager(), "datePicker");
			break;

		case R.id.btAddNotice:
			// Without a network connection nothing happens here; validation and the post run only
			// when a connection is reported.
			if (MyFunctions.isNetworkAvailable(getActivity()))
				if (validateFields()) {
					saveNotice();
				}
			break;

		}
	}

	public static class DatePickerFragment extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			int year, month, day;
			// The dialog opens on whichever date pair isFromSelected names.
			if (isFromSelected) {
				year = from_year;
				month = from_month;
				day = from_day;
			} else {
				year = to_year;
				month = to_month;
				day = to_day;
			}

			DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
					year, month, day);
			// For the to-date only, the earliest selectable day is the current from-date, rebuilt
			// from the static fields through a dd-MM-yyyy parse so that it starts at midnight.
			if (!isFromSelected) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					try {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"dd-MM-yyyy", Locale.getDefault());
						Date date = sdf.parse(from_day + "-" + (from_month + 1)
								+ "-" + from_year);
						Calendar calPrev = Calendar.getInstance();
						calPrev.setTime(date);
						DatePicker dp = dialog.getDatePicker();
						dp.setMinDate(calPrev.getTimeInMillis());
						dp.setCalendarViewShown(false);

					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}

			return dialog;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Both the static fields and the visible text are updated, so a later picker opens on
			// the chosen day.
			if (isFromSelected) {
				from_year = year;
				from_month = monthOfYear;
				from_day = dayOfMonth;
				etFromDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-"
						+ year);
			} else {
				to_year = year;
				to_month = monthOfYear;
				to_day = dayOfMonth;
				etToDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-"
						+ year);
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Kept for the Volley callbacks, which do nothing while it is null.
		if (context instanceof Activity) {
			activity = (Activity) context;
		}
	}

	private void saveNotice() {
		loading.setVisibility(View.VISIBLE);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
				Locale.getDefault());
		String fromDate = "", toDate = "";
		// Dates are converted from the screen's dd-MM-yyyy to yyyy-MM-dd for the server; if either
		// date fails to parse, both stay empty strings and are sent that way.
		try {
			Date from = sdf.parse(etFromDate.getText().toString());
			Date to = sdf.parse(etToDate.getText().toString());
			sdf.applyPattern("yyyy-MM-dd");
			fromDate = sdf.format(from);
			toDate = sdf.format(to);
			
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("user_detail_id",from_user_id);
		params.put("user_type_id",from_user_type_id);
		params.put("login_id",login_id);

		params.put("device_type","1");
		params.put("from_date", fromDate);
		params.put("to_date", toDate);
		params.put("title", etTitle.getText().toString());
		params.put("description", etDescription.getText().toString());
		// visible_to is the one-based spinner position, so the first entry sends "1".
		params.put("visible_to", "" + (spVisibleType.getSelectedItemPosition() + 1));
		if (cbSMS.isChecked())
			params.put("is_sms_send", "1");
		else params.put("is_sms_send", "0");

        MyFunctions.sop(params.toString());

		CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(
				Request.Method.POST,getResources().getString(
                R.string.base_url)+"addNoticeBoard.php", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject object) {
						// A reply is handled only while the activity reference exists; the success
						// path clears the form and navigates back only if the fragment is still
						// added.
						if (activity != null) {
							try {
								boolean status = object
										.getBoolean("success");
								String message = object.getString("message");

								loading.setVisibility(View.GONE);
								if (status) {
									MyFunctions.setSharedPrefs(activity,
											"pref_is_added", true);
									MyFunctions.toastShort(
									 activity,
											message);
									etTitle.setText("");
									etDescription.setText("");
									if (isAdded())
										activity.onBackPressed();
								}
								else {
									MyFunctions.toastShort(
											activity,
													message);
								}
							} catch (JSONException e) {
								e.printStackTrace();
								MyFunctions
										.toastShort(activity,
												"Bad Response");
							}
							loading.setVisibility(View.GONE);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						if (activity != null) {
							VolleyLog.d("volley", "Error: " + error.getMessage());

							MyFunctions.croutonAlert(activity,
									MyFunctions.parseVolleyError(error));
							loading.setVisibility(View.GONE);
						}

					}
				});

		// Adding request to request queue
		jsonObjReq.setShouldCache(false);
		// A 500000 ms timeout gives the single attempt 500 seconds, and 0 retries means a failed
		// post is not resent.
		jsonObjReq.setRetryPolicy(
				new DefaultRetryPolicy(500000, 0,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		AppController.getInstance().getRequestQueue()
				.add(jsonObjReq);

		// The toast runs right after queuing, before any reply arrives; the form closes only when
		// the server has added the notice, so a refused one stays to be sent again.
		MyFunctions
				.toastShort(activity, "Notice board request submitted");

	}

	private boolean validateFields() {
		// Checks run in order (title, description, then date order), and the first failure returns
		// false.
		if (MyFunctions.isEditTextEmpty(etTitle, "Title"))
			return false;
		if (MyFunctions.isEditTextEmpty(etDescription, "Description"))
			return false;

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy",
					Locale.getDefault());
			Date fromDate = sdf.parse(etFromDate.getText().toString());
			Date toDate = sdf.parse(etToDate.getText().toString());
			// Because compareTo >= 0 also rejects equal dates, the to-date must be at least a day
			// after the from-date; a parse failure is only logged and lets validation pass.
			if (fromDate.compareTo(toDate) >= 0) {
				MyFunctions.toastLong(getActivity(),
						"To Date should be greater than From Date");
				return false;
			}
			else
			{
				MyFunctions.sop("To date Greater than From date");
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return true;
	}

}
