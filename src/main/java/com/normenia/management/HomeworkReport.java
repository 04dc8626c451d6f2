/*
 * Shows each staff member's homework counts for one day as a list, and reloads whenever the date
 * in etDate changes. The starting date comes from the "Date" argument that newInstance stores. A
 * new date is picked through DatePickerFragment, which writes into etDate, and the text watcher
 * then loads again. Every load rebuilds relative_url from etDate and the stored login_id. It then
 * fetches from the server when a network is available, or else reads Volley's cached copy.
 * parseJson, or the cache-miss branch, replaces homeworks and the adapter on lvStaffs, so the list
 * shows the last result handled.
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
import com.normenia.adapter.HomeworkReportAdapter;
import com.normenia.data.HomeworkReportData;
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

public class HomeworkReport extends Fragment implements View.OnClickListener {

    @BindView(R.id.tvHeading)
    TextView tvHeading;
    @BindView(R.id.lvStaffs)
    ListView lvStaffs;
    @BindView(R.id.etDate)
    EditText etDate;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /*
     *  Global Variables
     */
    Calendar c;
    private int day;
    private int month;
    private int year;

    HomeworkReportData data;
    ArrayList<HomeworkReportData> homeworks;
    HomeworkReportAdapter adapter;

    /**
     * Recomputed at the start of each load so that it matches the date shown at that moment; it is
     * also the cache key.
     */
    String relative_url;

    public HomeworkReport() {
        //Empty Constructor
    }

    /**
     * This is an instance method, so a caller needs a HomeworkReport to build another. The date
     * must be in dd-MM-yyyy form, because onActivityCreated parses this argument with that
     * pattern.
     */
    public Fragment newInstance(String date) {
        Fragment fragment = new HomeworkReport();
        Bundle args = new Bundle();
        args.putString("Date", date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.report_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvHeading.setText("Homework Report");

        // Set before any load; each reply replaces it.
        homeworks = new ArrayList<>();
        //Date Picker Button click
        etDate.setOnClickListener(this);

        // Joda's parser throws IllegalArgumentException here if the text does not match
        // dd-MM-yyyy.
        String date = getArguments().getString("Date");
        LocalDate savedLocalDate = DateTimeFormat.forPattern("dd-MM-yyyy")
                .withLocale(Locale.getDefault())
                .parseLocalDate(date);

        // Written as day-month-year without zero padding, so a day of 5 shows as 5, the same form
        // DatePickerFragment writes.
        etDate.setText(savedLocalDate.getDayOfMonth() + "-" +
                savedLocalDate.getMonthOfYear() + "-" +
                savedLocalDate.getYear());

        // This first load runs before the text watcher is attached below, so the setText above
        // does not start a second load.
        if (!etDate.getText().toString().equals(""))
            if (MyFunctions.isNetworkAvailable(getActivity())) {
                loadFromServer();
            } else {
                loadFromCache();
            }

        etDate.addTextChangedListener(new TextWatcher() {

            // Runs on every text change, including each date the picker writes, and loads the
            // report for the new text.
            public void afterTextChanged(Editable s) {
                if (MyFunctions.isNetworkAvailable(getActivity())) {
                    loadFromServer();
                } else {
                    loadFromCache();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    private void loadFromCache() {
        relative_url = relativeUrl();
        // A cached entry is parsed the same way as a live reply, so the same success and failure
        // branches apply.
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), relative_url) != null) {
            try {
                parseJson(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url) + relative_url));
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        } else {
            // Nothing is kept for this date, so the rows of the date shown before go.
            tvEmpty.setVisibility(View.VISIBLE);
            homeworks = new ArrayList<HomeworkReportData>();
            adapter = new HomeworkReportAdapter(getActivity(), homeworks);
            lvStaffs.setAdapter(adapter);
        }
    }

    private void loadFromServer() {
        loading.setVisibility(View.VISIBLE);
        // Built before the request so that the URL and any later cache lookup use the same path.
        relative_url = relativeUrl();

        MyFunctions.sop(relative_url);

        CustomJsonObjRequest req = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + relative_url, null,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);
                        // Requests are not cancelled when the date changes, so if two overlap, the
                        // reply handled last decides what is listed.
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

        // Keeps the reply so that loadFromCache can show this date when offline.
        req.setShouldCache(true);
        // 500000 ms timeout and no retries; a failed request reaches the error listener once.
        req.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(req);
    }

    /**
     * Expects success, message and parameters. For example, success true with one entry holding
     * staff_id 3, total_hw_count 10, punched_hw_count 5, no_homework_count 3 and
     * not_punched_hw_count 2 yields one row.
     */
    private void parseJson(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            // Read before branching, so a reply without message is treated as a bad response even
            // when success is true.
            String message = response.getString("message");
            if (success) {
                tvEmpty.setVisibility(View.GONE);

                JSONArray parameters = response.getJSONArray("parameters");
                homeworks = new ArrayList<>();

                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject jo = parameters.getJSONObject(i);

                    data = new HomeworkReportData();
                    // Every count is read with getInt, so a missing or non-numeric count in any
                    // entry drops the whole list into the JSONException handler.
                    data.setStaff_id(jo.getInt("staff_id"));
                    data.setStaff_name(jo.getString("first_name"));
                    data.setTotal_hw_count(jo.getInt("total_hw_count"));
                    data.setPunched_hw_count(jo.getInt("punched_hw_count"));
                    data.setNo_homweork_count(jo.getInt("no_homework_count"));
                    data.setNot_punched_hw_count(jo.getInt("not_punched_hw_count"));

                    homeworks.add(data);
                }
                adapter = new HomeworkReportAdapter(getActivity(), homeworks);
                lvStaffs.setAdapter(adapter);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);

                // An empty list, so the rows of the date shown before go.
                homeworks = new ArrayList<>();
                adapter = new HomeworkReportAdapter(getActivity(), homeworks);
                lvStaffs.setAdapter(adapter);

                // Android's org.json returns a JSON null as the text "null", so a null message is
                // replaced by a generic alert.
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

    /**
     * Appends five fixed rows, all with staff id 1 and a total of 10, split as 5 punched, 3
     * without homework and 2 not punched. homeworks must already hold a list.
     */
    private void loadDummyData() {

        data = new HomeworkReportData();
        data.setStaff_id(1);
        data.setStaff_name("Sujatha");
        data.setTotal_hw_count(10);
        data.setPunched_hw_count(5);
        data.setNo_homweork_count(3);
        data.setNot_punched_hw_count(2);

        homeworks.add(data);

        data = new HomeworkReportData();
        data.setStaff_id(1);
        data.setStaff_name("Leela");
        data.setTotal_hw_count(10);
        data.setPunched_hw_count(5);
        data.setNo_homweork_count(3);
        data.setNot_punched_hw_count(2);

        homeworks.add(data);

        data = new HomeworkReportData();
        data.setStaff_id(1);
        data.setStaff_name("Sanjana");
        data.setTotal_hw_count(10);
        data.setPunched_hw_count(5);
        data.setNo_homweork_count(3);
        data.setNot_punched_hw_count(2);

        homeworks.add(data);

        data = new HomeworkReportData();
        data.setStaff_id(1);
        data.setStaff_name("Raju");
        data.setTotal_hw_count(10);
        data.setPunched_hw_count(5);
        data.setNo_homweork_count(3);
        data.setNot_punched_hw_count(2);

        homeworks.add(data);

        data = new HomeworkReportData();
        data.setStaff_id(1);
        data.setStaff_name("Radha");
        data.setTotal_hw_count(10);
        data.setPunched_hw_count(5);
        data.setNo_homweork_count(3);
        data.setNot_punched_hw_count(2);

        homeworks.add(data);
    }

    /**
     * Shown in the report's child fragment manager, so it writes the picked date into the report's
     * etDate through getParentFragment().
     */
    public static class DatePickerFragment extends
            DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        /**
         * The picker opens on today; on Honeycomb and later, it cannot move past today and its
         * calendar view is hidden.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default values for the picker
            Calendar now = Calendar.getInstance();
            int currentYear = now.get(Calendar.YEAR);
            int currentMonth = now.get(Calendar.MONTH);
            int currentDay = now.get(Calendar.DATE);

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this,
                    currentYear, currentMonth, currentDay);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                DatePicker dp = datePickerDialog.getDatePicker();
                // now holds the moment the dialog was built, so that day is the latest one that
                // can be picked.
                dp.setMaxDate(now.getTimeInMillis());
                dp.setCalendarViewShown(false);
            }

            return datePickerDialog;
        }

        /**
         * DatePicker months run from 0 to 11, so one is added to give the calendar month from 1 to
         * 12.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            populateSetDate(year, month + 1, day);
        }

        /**
         * The cast needs this dialog to be shown through a HomeworkReport's child fragment
         * manager, as onClick does; setText then fires the report's text watcher and a reload.
         */
        private void populateSetDate(int year, int month, int day) {
            ((HomeworkReport) getParentFragment()).etDate.setText(day + "-" + month + "-" + year);
        }
    }

    public void onClick(View v) {
        // A new dialog is created on each click, and "datePicker" is its tag in the child fragment
        // manager.
        DialogFragment newFragment = new DatePickerFragment();
        newFragment.show(getChildFragmentManager(), "datePicker");
    }

    /**
     * The report's address for the date shown, relative to base_url; it is also the cache key.
     */
    private String relativeUrl() {
        // The date part is the trimmed etDate text passed through
        // MyFunctions.dateReverseFormatter; login_id comes from shared preferences, with an empty
        // default.
        return "homeworkCountStaffwise.php?date=" + MyFunctions.dateReverseFormatter(etDate.getText().toString().trim()) + "&login_id=" + MyFunctions.getSharedPrefs(getActivity(), "login_id", "");
    }
}
