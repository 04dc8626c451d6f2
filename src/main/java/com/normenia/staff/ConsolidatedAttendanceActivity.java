/*
 * Runs a chain of server lookups that narrows the choice down to a class before a report is
 * fetched. onCreate reads the college flag and staff id from shared preferences, sets a default
 * period and loads the standards. Choosing a standard loads its sections, and for colleges,
 * choosing a section loads its subjects. Each spinner has a parallel id list: loadList refills the
 * list together with the spinner, and selected reads an id back by position. The date picker
 * writes through setDate, and Go sends the section, the period and the subject through the
 * Retrofit API.
 */
package com.normenia.staff;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.futuristicschools.teqidea.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.normenia.global.AppController;
import com.normenia.global.BaseActivity;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The attendance of a class over a period: standard, section (and subject, for colleges), from and
 * to dates, Go → one row per student with the days counted, the days present and the percentage.
 * Standards and sections are the ones the staff member is in charge of (school) or handles
 * (college), as on the attendance sheet.
 */
public class ConsolidatedAttendanceActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {

    @BindView(R.id.tvStd) TextView tvStd;
    @BindView(R.id.spStandard) Spinner spStandard;
    @BindView(R.id.tvSection) TextView tvSection;
    @BindView(R.id.spSection) Spinner spSection;
    @BindView(R.id.textView3) TextView textView3;
    @BindView(R.id.spSubject) Spinner spSubject;
    @BindView(R.id.ll_subject) LinearLayout llSubject;
    @BindView(R.id.tvStudentName) TextView tvStudentName;
    @BindView(R.id.imbtDatePicker) ImageButton imbtDatePicker;
    @BindView(R.id.imbtEndDatePicker) ImageButton imbtEndDatePicker;
    @BindView(R.id.ivGo) Button ivGo;
    @BindView(R.id.tvClassNameAttendance) TextView tvClassNameAttendance;
    @BindView(R.id.tvEmpty) TextView tvEmpty;
    @BindView(R.id.lvAbsenteesList) ListView lvAbsenteesList;
    @BindView(R.id.back_IMG) ImageView back_IMG;
    @BindView(R.id.btMarkAttendance) Button btMarkAttendance;
    @BindView(R.id.loading) ProgressBar loading;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar) AppBarLayout appbar;

    /**
     * Read once in onCreate. It picks the school or college endpoints and decides whether a
     * subject is sent.
     */
    boolean isCollege;
    /**
     * Staff id from shared preferences, "0" when none is stored; it is sent with every list
     * request.
     */
    String staffId;
    /** The period as shown, d-M-yyyy. */
    String fromDate, toDate;
    /**
     * Parallel to the spinners: entry i is the id of the name at spinner position i, which is what
     * selected relies on.
     */
    ArrayList<String> standard_id = new ArrayList<>(), section_id = new ArrayList<>(), subject_id = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consolidated_attendance);
        ButterKnife.bind(this);
        MyFunctions.statusbarColor(getWindow(), collapsingToolbar, toolbar, appbar, this);
        toolbar.setTitle("Consolidated Attendance");
        isCollege = MyFunctions.getSharedPrefs(this, "is_college", false);
        staffId = MyFunctions.getSharedPrefs(this, "from_user_id", "0");
        // Only colleges make the subject row visible here, and only they send a subject with the
        // report.
        if (isCollege) llSubject.setVisibility(View.VISIBLE);
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. Day and month are not zero-padded, so month
        // index 2 becomes 3, not 03.
        toDate = c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
        // The default period runs from the first of the current month to today.
        fromDate = "1-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
        // Stores fromDate unchanged; the call is there to write the period text once at start.
        setDate(false, fromDate);
        imbtDatePicker.setOnClickListener(this);
        imbtEndDatePicker.setOnClickListener(this);
        ivGo.setOnClickListener(this);
        spStandard.setOnItemSelectedListener(this);
        spSection.setOnItemSelectedListener(this);
        // Only the standards load here. Sections and subjects follow from the selection listener
        // once a spinner reports a choice.
        loadList((isCollege ? "StaffGetHandlingStandards.php?" : "StaffGetInchargeStandards.php?") + "staff_id=" + staffId,
                spStandard, standard_id, "standard_id", "standard_description");
    }

    /** Sets the from date (or the to date) and shows the period. */
    void setDate(boolean end, String date) {
        if (end) toDate = date;
        else fromDate = date;
        // Both ends are shown together, so each call refreshes the full period text.
        tvClassNameAttendance.setText("Attendance from " + fromDate + " to " + toDate);
    }

    /** Fills the spinner with the reply's names, and ids with their ids, in the same order. */
    private void loadList(String path, final Spinner spinner, final ArrayList<String> ids, final String idKey,
                          final String nameKey) {
        // The spinner is hidden again in both the reply listener and the error listener.
        loading.setVisibility(View.VISIBLE);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + path, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loading.setVisibility(View.GONE);
                        try {
                            // When success is false, the spinner and its ids keep their old
                            // contents and the server's message is shown instead.
                            if (response.getBoolean("success")) {
                                JSONArray parameters = response.getJSONArray("parameters");
                                ArrayList<String> names = new ArrayList<>();
                                // Cleared before refilling so that old ids cannot pair with new
                                // names; the names go into a fresh list handed to a new adapter.
                                ids.clear();
                                for (int i = 0; i < parameters.length(); i++) {
                                    // A row missing either key throws JSONException, which the
                                    // catch below reports as a bad response.
                                    ids.add(parameters.getJSONObject(i).getString(idKey));
                                    names.add(parameters.getJSONObject(i).getString(nameKey));
                                }
                                spinner.setAdapter(new ArrayAdapter<>(ConsolidatedAttendanceActivity.this,
                                        android.R.layout.simple_spinner_item, names));
                            } else {
                                MyFunctions.croutonAlert(ConsolidatedAttendanceActivity.this, response.getString("message"));
                            }
                        } catch (JSONException e) {
                            MyFunctions.croutonAlert(ConsolidatedAttendanceActivity.this, "Bad Response From Server");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.setVisibility(View.GONE);
                MyFunctions.croutonAlert(ConsolidatedAttendanceActivity.this, "Could't Contact the Server");
            }
        });
        // DefaultRetryPolicy takes a timeout, a retry count and a backoff: 500000 ms is about 8.3
        // minutes per attempt, with no retry.
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns the id at the spinner's current position. It returns "0" when nothing is selected
     * (position -1) or when the id list is shorter than the position.
     */
    private static String selected(ArrayList<String> ids, Spinner spinner) {
        int position = spinner.getSelectedItemPosition();
        return position >= 0 && position < ids.size() ? ids.get(position) : "0";
    }

    private void loadReport() {
        loading.setVisibility(View.VISIBLE);
        // Only the section id identifies the class; the standard is not sent. Both dates pass
        // through MyFunctions.dateReverseFormatter, and schools always send subject "0".
        MyFunctions.getApi(this).getConsolidatedAttendanceReport(selected(section_id, spSection),
                MyFunctions.dateReverseFormatter(fromDate), MyFunctions.dateReverseFormatter(toDate),
                isCollege ? selected(subject_id, spSubject) : "0")
                .enqueue(new Callback<StaffConsolidatedAttendanceResponse>() {
                    @Override
                    public void onResponse(Call<StaffConsolidatedAttendanceResponse> call,
                                           retrofit2.Response<StaffConsolidatedAttendanceResponse> response) {
                        loading.setVisibility(View.GONE);
                        // Retrofit gives a null body for a non-2xx reply, which is shown as "No
                        // data from server".
                        StaffConsolidatedAttendanceResponse result = response.body();
                        boolean found = result != null && result.isSuccess();
                        // A null adapter empties the list when nothing was found, so an earlier
                        // report does not stay on screen.
                        lvAbsenteesList.setAdapter(found ? new StaffConsolidatedAttendanceAdapter(
                                ConsolidatedAttendanceActivity.this, result.getParameters()) : null);
                        // The message text is set either way but is visible only when nothing was
                        // found.
                        tvEmpty.setText(result == null ? "No data from server" : result.getMessage());
                        tvEmpty.setVisibility(found ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<StaffConsolidatedAttendanceResponse> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        // On a network or parse failure, the previous list and empty text stay as
                        // they were.
                        MyFunctions.croutonAlert(ConsolidatedAttendanceActivity.this, "Could't Contact the Server");
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imbtDatePicker:
            case R.id.imbtEndDatePicker:
                // Both date buttons share one picker. Its "end" argument is true only for the
                // end-date button and decides which end of the period setDate changes.
                DatePickerFragment picker = new DatePickerFragment();
                Bundle args = new Bundle();
                args.putBoolean("end", view.getId() == R.id.imbtEndDatePicker);
                picker.setArguments(args);
                picker.show(getSupportFragmentManager(), "datePicker");
                break;
            case R.id.ivGo:
                loadReport();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the standard and section spinners have this listener, so the else branch handles
        // the section spinner. For colleges it loads the subjects; for schools a section choice
        // loads nothing and the report waits for Go.
        if (parent.getId() == R.id.spStandard) {
            loadList((isCollege ? "StaffGetHandlingSectionByStd.php?" : "StaffGetInchargeSectionByStd.php?") + "staff_id="
                    + staffId + "&standard_id=" + selected(standard_id, spStandard), spSection, section_id,
                    "section_id", "section_description");
        } else if (isCollege) {
            loadList("StaffGetHandlingSubjects.php?staff_id=" + staffId + "&section_id=" + selected(section_id, spSection),
                    spSubject, subject_id, "subject_id", "subject_name");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /** The subject row opens the subject list. */
    void subject() {
        spSubject.performClick();
    }

    void back() {
        onBackPressed();
    }

    /** Picks the from date, or the to date when its argument "end" is true. */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog always opens on today's date, not on the date currently chosen.
            Calendar c = Calendar.getInstance();
            return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * The host must be a ConsolidatedAttendanceActivity. DatePicker months count from 0, so
         * month + 1 gives the same d-M-yyyy form that onCreate builds.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            ((ConsolidatedAttendanceActivity) getActivity()).setDate(getArguments().getBoolean("end"),
                    day + "-" + (month + 1) + "-" + year);
        }
    }
}
