/*
 * Shows one day's attendance per class section in a list, fetching a JSON report from the server
 * or, when offline, reading Volley's cached copy of the same request. The date arrives as a
 * dd-MM-yyyy argument and is put into etDate, and the text of that field drives everything after
 * it. relativeUrl builds the address and cache key from that text, loadFromServer or loadFromCache
 * fetches the report, and parseJson turns its rows into a new adapter. A child DatePickerFragment
 * writes a picked date into etDate, and the text watcher then reloads. Each load assigns a new
 * list and a new adapter instead of updating the old ones.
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.StudAttendenceReportAdapter;
import com.normenia.data.StudAttendanceReportData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentsClasswiseAttendanceReport extends Fragment implements View.OnClickListener {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    /**
     * Rows of the report last loaded; each load assigns a new list instead of clearing this one.
     */
    ArrayList<StudAttendanceReportData>classes;
    @BindView(R.id.lvStaffs)
    ListView lvStaffs;
    /**
     * Rebuilt around each new list and set on lvStaffs, so the ListView shows the rows of the
     * latest finished load.
     */
    StudAttendenceReportAdapter adapter;
    /**
     * Scratch reference to the row being filled in parseJson; after a load it points at the last
     * row.
     */
    StudAttendanceReportData data;
    /**
     * Address of the last request, relative to base_url; it is recomputed from the current date
     * text before every load.
     */
    String relative_url;
    @BindView(R.id.etDate)
    EditText etDate;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * Builds a new fragment carrying the date under the "Date" key. The date must be in dd-MM-yyyy
     * form, because onActivityCreated parses it with that pattern and Joda throws
     * IllegalArgumentException on a mismatch. The instance this is called on is not used.
     */
    public Fragment newInstance(String date) {
        StudentsClasswiseAttendanceReport f = new StudentsClasswiseAttendanceReport();

        // Supply the date as an argument.
        Bundle args = new Bundle(1);
        args.putString("Date", date);
        f.setArguments(args);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_list,container,false);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs, and
        // every later step reads them.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeading.setText("Students Attendance Report");
        classes = new ArrayList<StudAttendanceReportData>();
        etDate.setOnClickListener(this);
        // Arguments are set only by newInstance; a fragment created any other way has null
        // arguments and fails here.
        String date = getArguments().getString("Date");

        org.joda.time.format.DateTimeFormatter formatter = DateTimeFormat.forPattern("dd-MM-yyyy").withLocale(Locale.getDefault());
        LocalDate reportDate = formatter.parseLocalDate(date);

        // Writes the date back without zero padding, so day 5 of month 3 shows as 5-3 followed by
        // the year. The picker writes the same day-month-year shape.
        etDate.setText(reportDate.getDayOfMonth()+"-"+reportDate.getMonthOfYear()+"-"+reportDate.getYear());
        // The text just set is never empty, so a load always starts here; network state decides
        // between the server and the cache.
        if (!etDate.getText().toString().equals("")){
            if (MyFunctions.isNetworkAvailable(getActivity())){
                loadFromServer();
            }else {
                loadFromCache();
            }
        }
        // Reload the report whenever the date changes
        etDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // Registered only after the first setText, so that initial fill does not start a
            // second load; every later change to the text reloads the report.
            @Override
            public void afterTextChanged(Editable s) {
                if (MyFunctions.isNetworkAvailable(getActivity())){
                    loadFromServer();
                }else {
                    loadFromCache();
                }
            }
        });
    }

    /**
     * With no entry for the date the list is emptied. A null entry reaches parseJson, which
     * catches the NullPointerException itself, so this toast only covers failures in the lookup.
     */
    private void loadFromCache() {
        // Recomputed from the current date text, so the cache key matches the date now shown.
        relative_url = relativeUrl();
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), relative_url) != null) {
            try {
                JSONObject json = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url) + relative_url);
                parseJson(json);
            }catch (NullPointerException e){
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }else {
            // Nothing is kept for this date, so the rows of the date shown before go.
            tvEmpty.setVisibility(View.VISIBLE);
            classes = new ArrayList<StudAttendanceReportData>();
            adapter = new StudAttendenceReportAdapter(getActivity(), classes);
            lvStaffs.setAdapter(adapter);
        }
    }

    /**
     * Expects an object with success, message and, on success, a parameters array of rows. Each
     * row needs section_id and is_punched as ints and its other fields as strings. A missing key
     * throws JSONException, which shows the bad-response alert and leaves the rows on screen
     * unchanged, because setAdapter is never reached. A null json ends in the NullPointerException
     * handler, which only prints the trace.
     */
    private void parseJson(JSONObject json) {
        try {
            boolean success = json.getBoolean("success");
            String message = json.getString("message");
            if (success){
                tvEmpty.setVisibility(View.GONE);
                JSONArray parameters = json.getJSONArray("parameters");
                // A new list each time, so rows from the previous date never mix in.
                classes = new ArrayList<StudAttendanceReportData>();
                for (int i=0;i<parameters.length();i++){
                    JSONObject object = parameters.getJSONObject(i);
                    data = new StudAttendanceReportData();
                    data.setId(object.getInt("section_id"));
                    data.setClass_name(object.getString("class"));
                    data.setTotal_strength(object.getString("total_strength"));
                    data.setPresent(object.getString("present"));
                    data.setAbsent(object.getString("absent"));
                    data.setLeave(object.getString("leave"));
                    data.setStaff_name(object.getString("staff_name"));
                    data.setIs_punched(object.getInt("is_punched"));
                    classes.add(data);
                }
                adapter = new StudAttendenceReportAdapter(getActivity(),classes);
                lvStaffs.setAdapter(adapter);
            }else {
                tvEmpty.setVisibility(View.VISIBLE);
                classes = new ArrayList<StudAttendanceReportData>();
                adapter = new StudAttendenceReportAdapter(getActivity(),classes);
                lvStaffs.setAdapter(adapter);
                // getString returns the text "null" for a JSON null, so that text counts as no
                // message and a fixed alert is shown instead.
                if (!message.equals("null")){
                    MyFunctions.croutonAlert(getActivity(),message);
                }else {
                    MyFunctions.croutonAlert(getActivity(),"No Standard data from server");
                }
            }
        }catch (JSONException e){
            MyFunctions.croutonAlert(getActivity(),"Bad Response From Server");
            e.printStackTrace();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a GET for the current date. Volley runs both callbacks on the main thread, so they can
     * touch the views directly, and each one hides the spinner shown here.
     */
    private void loadFromServer() {
        loading.setVisibility(View.VISIBLE);
        relative_url = relativeUrl();
        MyFunctions.sop(relative_url);
        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+relative_url, null,
                new Response.Listener<JSONObject>() {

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
                MyFunctions.croutonAlert(getActivity(),"Could't Contact the Sever");
            }
        });
        // Adding request to request queue
        jsonObjReq.setShouldCache(true);
        // Caching is turned on just before this, so loadFromCache can later find this response
        // offline. 500000 ms is a 500-second timeout, and with 0 retries the backoff multiplier of
        // 1 has no effect.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.etDate){
            DialogFragment newFragment = new DatePickerFragment();
            // Shown through the child fragment manager, so the picker's getParentFragment returns
            // this report, which populateSetDate relies on.
            newFragment.show(getChildFragmentManager(), "datePicker");
        }
    }

    /**
     * Opens on today's date, caps the choice at today so no future day can be picked, and writes
     * the result into the parent's etDate.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener{
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int mYear, mMonth, mDay;
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, mYear, mMonth, mDay);
            // getDatePicker is used only from Honeycomb on; on older devices the picker opens
            // without the cap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMaxDate(c.getTimeInMillis());
                // Shows only the spinner wheels and hides the calendar view.
                datePicker.setCalendarViewShown(false);
            }
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker months start at 0, so +1 makes them match the 1-based month written by
            // onActivityCreated: March arrives as 2 and is written as 3.
            populateSetDate(year, month+1, day);
        }
        /**
         * Setting the text fires the parent's text watcher, which reloads the report for the new
         * date. The cast needs this dialog to have been shown as a child of
         * StudentsClasswiseAttendanceReport.
         */
        private void populateSetDate(int year, int month, int day) {
            ((StudentsClasswiseAttendanceReport) getParentFragment()).etDate.setText(day+"-"+month+"-"+year);
        }
    }

    /**
     * The report's address for the date shown, relative to base_url; it is also the cache key.
     */
    private String relativeUrl() {
        return "AttendanceClassReport.php?date=" + MyFunctions.dateReverseFormatter(etDate.getText().toString().trim())
                + "&login_id=" + MyFunctions.getSharedPrefs(getActivity(),"login_id","");
    }
}
