/*
 * Shows one day's attendance for every staff member as a list, fetched for the date in the date
 * field and the stored login_id. The starting date comes from the fragment arguments. Tapping the
 * field opens a nested picker that writes its choice back into the field, and every later text
 * change reloads. Each load builds the report address from the field's current text. It asks the
 * server when a network is available and otherwise reads the Volley cache filled by earlier
 * responses. Both paths end in parseJson, which swaps in a new list adapter.
 */
package com.normenia.management;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.StaffAttendanceAdapter;
import com.normenia.data.StaffAttendanceData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, so a tap on etDate opens the date picker.
 */
public class StaffAttendanceReport extends Fragment implements View.OnClickListener {

    @BindView(R.id.tvHeading)
    TextView tvHeading;

    @BindView(R.id.lvStaffs)
    ListView lvStaffs;

    @BindView(R.id.etDate)
    EditText etDate;

    @BindView(R.id.loading)
    ProgressBar loading;

    /**
     * Overwritten by relativeUrl() at the start of every load before it is used.
     */
    String relative_url;

    /**
     * Replaced by a new list on every parse and never appended to, so rows from an earlier date
     * never mix with rows from the new one.
     */
    ArrayList<StaffAttendanceData> staffs;

    /**
     * Holds only the row currently being filled inside parseJson's loop.
     */
    StaffAttendanceData data;

    StaffAttendanceAdapter adapter;

    @BindView(R.id.tvEmpty)
    TextView tvEmpty;



    /**
     * Stores the date under the "Date" key that onActivityCreated reads; it must be in dd-MM-yyyy
     * form, or the Joda parse there throws. The method runs on an existing instance but returns a
     * new fragment.
     */
    public Fragment newInstance(String date) {
        StaffAttendanceReport staffAttendanceReport = new StaffAttendanceReport();
        Bundle args = new Bundle(1);
        args.putString("Date", date);
        staffAttendanceReport.setArguments(args);
        return staffAttendanceReport;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.report_list, container, false);

        // Fills every @BindView field from the inflated layout; onActivityCreated relies on these
        // views being set.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeading.setText("Staff Attendance Report");

        // Requires arguments set through newInstance; without them getArguments() returns null and
        // this line throws.
        String date = getArguments().getString("Date");

        DateTimeFormatter dtf = DateTimeFormat.forPattern("dd-MM-yyyy");
        LocalDate localDate = dtf.withLocale(Locale.getDefault()).parseLocalDate(date);

        // Rewrites the date without leading zeros, day then month then year, so day 5 and month 3
        // become "5-3-" followed by the year. The picker writes the same form.
        etDate.setText(localDate.getDayOfMonth() + "-" + localDate.getMonthOfYear() + "-" + localDate.getYear());

        if (!etDate.getText().toString().equals("")) {
            // Initial load for the starting date; it picks the server or the cache by network
            // state, as every later reload does.
            if (MyFunctions.isNetworkAvailable(getActivity())) {
                loadFromServer();
            } else {
                loadFromCache();
            }
        }

        etDate.setOnClickListener(this);

        // The watcher is attached only after the initial setText, so that first write does not
        // start a second load. From here on, every change to the text, including a date written by
        // the picker, reloads the report.
        etDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (MyFunctions.isNetworkAvailable(getActivity())) {
                    loadFromServer();
                } else {
                    loadFromCache();
                }

            }
        });
    }

    /**
     * Looks the entry up by its relative address and reads it by the full address, then passes it
     * to parseJson. A NullPointerException from the read shows a short toast, while parseJson
     * handles its own.
     */
    private void loadFromCache() {
        // Rebuilt from the current field text, so the cache lookup matches the date now shown.
        relative_url = relativeUrl();
        Cache.Entry entry = MyFunctions.chechVolleyCacheByUrl(getActivity(),
                relative_url);

        if (entry != null) {
            try {
                parseJson(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url)+relative_url));

            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        } else {
            // Nothing is kept for this date, so the rows of the date shown before go.
            tvEmpty.setVisibility(View.VISIBLE);
            staffs = new ArrayList<StaffAttendanceData>();
            adapter = new StaffAttendanceAdapter(getActivity(), staffs);
            lvStaffs.setAdapter(adapter);
        }
    }

    private void loadFromServer() {
        // The spinner is hidden again in both the success and the error callback. If the request
        // fails, the rows already on screen stay in place.
        loading.setVisibility(View.VISIBLE);



        // The URL is rebuilt on every load from the current etDate text, so picking a new date
        // changes the request.
        relative_url = relativeUrl();

        MyFunctions.sop(relative_url);

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+ relative_url
                , null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                loading.setVisibility(View.GONE);

                parseJson(response);

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
            }
        });

        // Lets Volley keep the response, so a later offline load of the same date and login_id can
        // find it through loadFromCache.
        jsonObjReq.setShouldCache(true);

        // A 500000 ms (500 s) timeout, 0 retries and a backoff multiplier of 1.0, which gives a
        // single long attempt.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));

// Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }


    /**
     * Expects an object with "success", "message" and "parameters". On success it builds one row
     * per element of parameters and sets a new adapter. Otherwise it sets an empty list, shows
     * tvEmpty and raises an alert.
     */
    private void parseJson(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");

            if (success) {
                tvEmpty.setVisibility(View.GONE);

                // If any element lacks a key or has the wrong type, the JSONException jumps to the
                // catch before the adapter is replaced, so the rows parsed so far are dropped and
                // the previous list stays shown.
                JSONArray set = response.getJSONArray("parameters");

                staffs = new ArrayList<>();

                for (int i = 0; i < set.length(); i++) {
                    JSONObject element = set.getJSONObject(i);
                    data = new StaffAttendanceData();


                    data.setStaff_id(element.getInt("staff_id"));
                    data.setName(element.getString("first_name"));
                    data.setFn_status(element.getString("Forenoon"));
                    data.setAn_status(element.getString("Afternoon"));


                    staffs.add(data);

                }
                adapter = new StaffAttendanceAdapter(getActivity(), staffs);
                lvStaffs.setAdapter(adapter);

            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                staffs = new ArrayList<>();
                adapter = new StaffAttendanceAdapter(getActivity(), staffs);
                lvStaffs.setAdapter(adapter);
                // A message that reads "null" is replaced by a fixed text; any other message is
                // shown as sent.
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Standard data from server");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }





    @Override
    public void onClick(View v) {
        // Shown through the child fragment manager, so the picker's getParentFragment() resolves
        // to this report.
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * Shown in the report's child fragment manager, so it writes the picked date into the report's
     * etDate through getParentFragment().
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);



            // getDatePicker() exists from Honeycomb (API 11); on older versions neither the limit
            // nor the spinner-only mode is applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                // Caps the picker at the current moment, so no future day can be chosen.
                picker.getDatePicker().setMaxDate(c.getTimeInMillis());

                // Hides the calendar view, leaving only the spinners.
                picker.getDatePicker().setCalendarViewShown(false);
            }

            return picker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar months count from 0, so the picker's month 0 is written as 1.
            populateSetDate(year, month + 1, day);
        }

        /**
         * Writes day-month-year without leading zeros; the write fires the report's TextWatcher,
         * which reloads for the new date.
         */
        private void populateSetDate(int year, int month, int day) {

            ((StaffAttendanceReport) getParentFragment()).etDate.setText(day + "-" + month + "-" + year);
        }
    }

    /**
     * The report's address for the date shown, relative to base_url; it is also the cache key.
     */
    private String relativeUrl() {
        // If no login_id is stored, the default "" leaves the parameter empty, as in "&login_id=".
        return "allStaffAttendanceReport.php?date=" +
                MyFunctions.dateReverseFormatter(etDate.getText().toString().trim()) +
                "&login_id=" + MyFunctions.getSharedPrefs(getActivity(),"login_id","");
    }
}
