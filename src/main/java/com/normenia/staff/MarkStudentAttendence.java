/*
 * Lets a staff member mark one class's attendance for one date. Opening the screen starts a chain
 * of loads: standards come from the server, or from the Volley cache when offline, and fill the
 * standard spinner. Each selection then loads sections, then subjects in college mode, then the
 * attendance rows for the chosen section, subject and date, which are shown in the list view. The
 * date lives in etDate, set from today or from the picker, and every new date is sent to
 * checkHoliday, which can make the user pick another date or leave. Saving from the options menu
 * builds the post from attendanceList: college mode sends it through a Retrofit call, school mode
 * through a Volley form POST. Each spinner has parallel id and description lists, so position i of
 * a spinner maps to entry i of its id list, and every setter rebuilds both lists together.
 */
package com.normenia.staff;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.normenia.adapter.MarkAttendanceAdapter;
import com.normenia.api.response.GenericResponse;
import com.normenia.api.response.MarkAttendenceRequest;
import com.normenia.api.response.StaffViewStudentAttendenceResponse;
import com.normenia.data.AttendanceData;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The fragment is its own click and spinner-selection listener, so onClick and onItemSelected both
 * dispatch on the id of the view that fired.
 */
public class MarkStudentAttendence extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Today's date, captured in onActivityCreated, with month zero-based as Calendar returns it;
     * it is used only to fill etDate and for the first holiday check.
     */
    private int year, month, day;
    /**
     * isCollege is read from shared preferences before any load, and it switches the endpoints,
     * the list header, the subject row's visibility, the row fields parsed and which save method
     * runs.
     */
    Boolean isCollege, isViewAttendence;
    /**
     * The bound views stay null until ButterKnife.bind runs in onCreateView, so nothing may touch
     * them before that.
     */
    @BindView(R.id.spStandard)
    Spinner spStandard = null;
    @BindView(R.id.spSection)
    Spinner spSection = null;
    @BindView(R.id.spSubject)
    Spinner spSubject = null;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject = null;
    @BindView(R.id.tvClassNameAttendance)
    TextView tvClassNameAttendance = null;
    @BindView(R.id.lvAbsenteesList)
    ListView lvAbsenteesList = null;
    @BindView(R.id.imbtDatePicker)
    ImageButton imbtDatePicker = null;
    @BindView(R.id.ivGo)
    Button ivGo = null;
    @BindView(R.id.loading)
    ProgressBar loading = null;

    /**
     * etDate holds the date as unpadded day-month-year text; every attendance load and save reads
     * it back and passes it through MyFunctions.dateReverseFormatter.
     */
    EditText etDate = null;

    List<StaffViewStudentAttendenceResponse.Parameter> collegeStudentAttendenceDetails;
    /**
     * staffId is part of every standard, section and subject URL, so it must be set before the
     * first of those loads starts.
     */
    String staffId;

    /**
     * Parallel id lists: entry i belongs to the item at position i of the matching spinner, and
     * the loaders look ids up by the spinner's selected position.
     */
    ArrayList<String> standard_id, section_id, subject_id;
    ArrayList<String> standard_description, section_description, subject_names;
    /**
     * attendanceList holds the rows of the current section and date. It is null before the first
     * load and while a load is running, and the save guard depends on that.
     */
    ArrayList<AttendanceData> attendanceList;
    MarkAttendanceAdapter myAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must declare an options menu, or onCreateOptionsMenu is never called and
        // the save item does not appear.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.staff_mark_attendance, container, false);
        // Binds the @BindView fields to views inside the inflated layout; the returned view is
        // what the fragment shows.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // isCollege is read first because the list header, the standard endpoint and the later
        // loads all branch on it.
        isCollege = MyFunctions.getSharedPrefs(getActivity(), "is_college", false);
        imbtDatePicker.setOnClickListener(this);
        // etDate is found on the activity, not on this fragment's view; DatePickerFragment writes
        // it through its parent fragment.
        etDate = getActivity().findViewById(R.id.etSelDate);
        etDate.setOnClickListener(this);
        // staffId must be read before the standards load below builds its URL.
        staffId = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "19");

        ivGo.setOnClickListener(this);

        // With a network, the standards are fetched from the server, and that request is cached;
        // without one, the last cached response is used instead.
        if (MyFunctions.isNetworkAvailable(getActivity()))
            loadInchargeStandardsFromServer();
        else
            loadInchargeStandardsFromCache();
        // The listeners are set after the load has started. Volley delivers the response later on
        // the main thread, so the selection that the new standard adapter causes still reaches
        // onItemSelected.
        spSection.setOnItemSelectedListener(this);
        spStandard.setOnItemSelectedListener(this);
        spSubject.setOnItemSelectedListener(this);
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Example: day 5 with Calendar month 2 puts "5-3-Y" in etDate and sends "Y-3-5" to
        // checkHoliday, where Y is the current year; the month is shifted by one because Calendar
        // counts months from zero.
        etDate.setText(new StringBuilder().append(day).append("-").append(month + 1).append("-")
                .append(year));
        checkHoliday(year + "-" + (month + 1) + "-" + day);

        // The header is added while the list has no adapter, which older Android versions require
        // before setAdapter. College mode also shows the subject row, since its attendance is kept
        // per subject.
        if (isCollege) {

            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View header = inflater.inflate(R.layout.header_attendance_staff_college, null, false);
            lvAbsenteesList.addHeaderView(header);
            llSubject.setVisibility(View.VISIBLE);
        } else {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View header = inflater.inflate(R.layout.header_attendance_view_staff, null, false);
            lvAbsenteesList.addHeaderView(header);
        }
    }

    /**
     * Asks the server about the given year-month-day date. Only a successful reply whose message
     * contains one of two known phrases produces a dialog; any other reply does nothing, and a
     * network error is only logged. Both dialogs cannot be cancelled, so the user must choose one
     * of their buttons.
     */
    public void checkHoliday(String date) {
        MyFunctions.sop(getResources().getString(R.string.base_url) + "checkHoliday.php?date=" + date);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, getResources().getString(R.string.base_url) + "checkHoliday.php?date=" + date, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        try {
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");
                            if (success) {
                                // "Edit" only closes the dialog and keeps the date, so the
                                // existing attendance can be loaded with Go and changed.
                                if (message.contains("Attendance already entered for")) {
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("Attendeance Available Already")
                                            .setMessage(message)
                                            .setPositiveButton("Edit", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            })
                                            .setNegativeButton("Change Date", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    // The picker is shown in the child fragment manager,
                                                    // and its onDateSet calls checkHoliday again, so the
                                                    // check repeats for every new date until the user
                                                    // picks one the server accepts.
                                                    DialogFragment newFragment = new DatePickerFragment();
                                                    newFragment.show(getChildFragmentManager(), "datePicker");
                                                }
                                            })
                                            .setNeutralButton("Go Back", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    getActivity().onBackPressed();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .setCancelable(false)
                                            .show();
                                } else if (message.contains("Selected Date is a Holiday")) {
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("RESTRICTED")
                                            .setMessage(message)
                                            .setNegativeButton("Change Date", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    DialogFragment newFragment = new DatePickerFragment();
                                                    newFragment.show(getChildFragmentManager(), "datePicker");
                                                }
                                            })
                                            .setNeutralButton("Go Back", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    getActivity().onBackPressed();
                                                }
                                            })
                                            .setIcon(android.R.drawable.ic_dialog_alert)
                                            .setCancelable(false)
                                            .show();
                                }
                            }
                        } catch (JSONException je) {
                            // A reply without the success or message fields shows an alert;
                            // null-pointer failures inside the handler are only printed.
                            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
                            je.printStackTrace();
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
            }
        });
        // The request is cached, with a 500,000 ms (500 s) timeout and no retries, since
        // DefaultRetryPolicy takes the timeout, the retry count and the backoff factor.
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.mark_attendence, menu);
    }

    /**
     * The save item opens a confirmation and then falls through to the default branch's break, so
     * the super result is returned for every item, save included.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                new AlertDialog.Builder(getActivity())
                        .setTitle("Save Attendance")
                        .setMessage("Are you sure you want to save the class attendance")
                        .setPositiveButton("Yes, Please", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // The list is null while a load is running and after a load that
                                // failed, so a save before the rows arrive only shows the failure
                                // toast and posts nothing.
                                if (attendanceList == null || attendanceList.size() <= 0 || myAdapter == null) {
                                    MyFunctions.toastShort(getActivity(), "Failed to update Attendence");
                                } else if (isCollege) {
                                    getCollegeAbsentDetails();
                                    Log.d("onClick", "getCollegeAbsentDetails");
                                } else {
                                    getAbsenteesList();
                                    Log.d("onClick", "getAbsenteesList");
                                }

                            }
                        })
                        .setNegativeButton("No, Thanks", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            default:

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the subjects this staff member handles in the selected section. It runs only in
     * college mode, when the section spinner changes, and reads section_id at the spinner's
     * position, so both must come from the same setSectionDataToSpinner call.
     */
    private void getSubjectDetailsFromServer() {
        loading.setVisibility(View.VISIBLE);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + "StaffGetHandlingSubjects.php?"
                        + "staff_id=" + staffId + "&"
                        + "section_id=" + (section_id.get(spSection.getSelectedItemPosition())),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        setSubjectDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Rebuilds both subject lists from the response in the same order. Setting the new adapter
     * gives spSubject a selection, which reaches onItemSelected and loads the attendance for the
     * first subject.
     */
    private void setSubjectDataToSpinner(JSONObject response) {
        subject_names = new ArrayList<String>();
        subject_id = new ArrayList<String>();
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                JSONObject jObject;
                JSONArray jArray = response.getJSONArray("parameters");
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.getJSONObject(i);
                    subject_id.add(jObject.getString("subject_id"));
                    subject_names.add(jObject.getString("subject_name"));
                }
                //creating the ArrayAdapter instance having the subjects list
                ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, subject_names);
                //setting the ArrayAdapter data on the Spinner
                spSubject.setAdapter(aa);
            } else {
                // A JSON null message comes back from getString as the text "null", so a generic
                // alert is shown in its place.
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No data from server");
            }
        } catch (JSONException je) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            je.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Builds the college save from attendanceList, whose rows keep is_present in the forenoon
     * field. Rows with "0" or "2" become AbsentRequest items with absent type "1" or "2". Rows
     * with "1" are joined into comma-terminated strings of student ids and present types. The
     * request is then sent through the Retrofit API from MyFunctions.getApi.
     */
    private void getCollegeAbsentDetails() {

        loading.setVisibility(View.VISIBLE);

        MarkAttendenceRequest.AbsentRequest item;
        List<MarkAttendenceRequest.AbsentRequest> absenteesList = new ArrayList<>();

        for (AttendanceData attendanceData : attendanceList) {
            if (attendanceData.getForenoon().equals("0") || attendanceData.getForenoon().equals("2")) {
                item = new MarkAttendenceRequest().new AbsentRequest();
                item.setStudent_id(attendanceData.getStudent_id());
                if (attendanceData.getForenoon().equals("0"))
                    item.setAbsent_type("1");
                else
                    item.setAbsent_type("2");
                item.setComments("");
                absenteesList.add(item);
            }
        }

        // Example: student 4 with "1", 6 with "0" and 8 with "2" gives absentees [6 with type "1",
        // 8 with type "2"], strPresentInd "4," and strPresentTypes holding student 4's present
        // type followed by a comma.
        String strPresentInd = "";
        String strPresentTypes = "";

        for (int i = 0; i < attendanceList.size(); i++) {
            if (attendanceList.get(i).getForenoon().equals("1")) {
                strPresentInd += attendanceList.get(i).getStudent_id() + ",";
                strPresentTypes += attendanceList.get(i).getFn_present_type() + ",";
            }
        }

        // Without a selected section and subject nothing is posted.
        String subId = "0";
        String secId = "0";
        // With no selection a spinner reports position -1, so get throws. The method then hides
        // the progress bar, shows the toast and returns before anything is posted.
        try {
            secId = section_id.get(spSection.getSelectedItemPosition());
            subId = subject_id.get(spSubject.getSelectedItemPosition());
        } catch (Exception e) {
            loading.setVisibility(View.GONE);
            MyFunctions.toastShort(getActivity(), "Failed to update Attendence");
            return;
        }

        // enqueue runs asynchronously, and each of its callbacks hides the progress bar that was
        // shown at the start of the method.
        MyFunctions.getApi(getActivity()).postAbsenteesData(
                new MarkAttendenceRequest(
                        getActivity(),
                        MyFunctions.dateReverseFormatter(etDate.getText().toString().trim()),
                        secId,
                        subId,
                        absenteesList,
                        strPresentInd,
                        strPresentTypes
                )).enqueue(new Callback<GenericResponse>() {
            @Override
            public void onResponse(Call<GenericResponse> call, retrofit2.Response<GenericResponse> response) {
                loading.setVisibility(View.GONE);
                // Retrofit gives a null body for an unsuccessful HTTP status, and in that case
                // only the progress bar is hidden and no message is shown.
                GenericResponse genericResponse = response.body();
                if (genericResponse != null) {
                    // The server's message is shown whenever it is non-empty; the success flag
                    // decides the text only when there is no message.
                    if (genericResponse.getMessage() != null && !genericResponse.getMessage().equals(""))
                        MyFunctions.croutonAlert(getActivity(), genericResponse.getMessage());
                    else if (genericResponse.isSuccess())
                        MyFunctions.croutonAlert(getActivity(), "Attendence marked successfully");
                    else
                        MyFunctions.croutonAlert(getActivity(), "Failed to mark attendence");
                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                loading.setVisibility(View.GONE);
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
            }
        });

    }

    /**
     * Builds the school save, which covers forenoon and afternoon separately. Each half gets
     * comma-terminated strings of present ids, present types, absent ids and leave types, and
     * these are posted as a form to mark_attendance.php.
     */
    private void getAbsenteesList() {

        String strAbsentInd = "";
        String strPresentInd = "";
        String strPresentTypes = "";
        String strLeaveType = "";

        String strAbsentInd_AN = "";
        String strPresentInd_AN = "";
        String strPresentTypes_AN = "";
        String strLeaveType_AN = "";

        // Example: student 3 with forenoon "1" and afternoon "0", and student 5 with forenoon "2"
        // and afternoon "1", give fn_present "3,", fn_absent "5,", forenoon_leave_type "2,",
        // an_present "5,", an_absent "3," and afternoon_leave_type "1,".
        for (int i = 0; i < attendanceList.size(); i++) {
            if (attendanceList.get(i).getForenoon().equals("1")) {
                strPresentInd += attendanceList.get(i).getStudent_id() + ",";
                strPresentTypes += attendanceList.get(i).getFn_present_type() + ",";
            } else {
                strAbsentInd += attendanceList.get(i).getStudent_id() + ",";
                // A value other than "0", "1" or "2" puts the id in the absent list without a
                // matching leave-type entry, so the two strings can then differ in length.
                if (attendanceList.get(i).getForenoon().equals("0"))
                    strLeaveType += "1,";
                else if (attendanceList.get(i).getForenoon().equals("2"))
                    strLeaveType += "2,";
            }

            if (attendanceList.get(i).getAfternoon().equals("1")) {
                strPresentInd_AN += attendanceList.get(i).getStudent_id() + ",";
                strPresentTypes_AN += attendanceList.get(i).getAn_present_type() + ",";
            } else {
                strAbsentInd_AN += attendanceList.get(i).getStudent_id() + ",";
                if (attendanceList.get(i).getAfternoon().equals("0"))
                    strLeaveType_AN += "1,";
                else if (attendanceList.get(i).getAfternoon().equals("2"))
                    strLeaveType_AN += "2,";
            }
        }

        loading.setVisibility(View.VISIBLE);
        String secId = "0";
        // If the section lookup fails, secId stays "0" and the post is still sent.
        try {
            secId = section_id.get(spSection.getSelectedItemPosition());
        } catch (Exception e) {

        }
        Map<String, String> postParams = new HashMap<String, String>();
        // The login id, user type and user id come from shared preferences, and each defaults to
        // "0" when it is not stored.
        postParams.put("login_id", MyFunctions.getSharedPrefs(getActivity(), "login_id", "0"));
        postParams.put("user_type_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "0"));
        postParams.put("user_detail_id", MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));
        postParams.put("fn_absent", strAbsentInd);
        postParams.put("an_absent", strAbsentInd_AN);
        postParams.put("fn_present", strPresentInd);
        postParams.put("an_present", strPresentInd_AN);
        postParams.put("forenoon_leave_type", strLeaveType);
        postParams.put("afternoon_leave_type", strLeaveType_AN);
        postParams.put("date", MyFunctions.dateReverseFormatter(etDate.getText().toString().trim()));
        postParams.put("section_id", secId);
        postParams.put("forenoon_leave_type", strLeaveType);
        postParams.put("afternoon_leave_type", strLeaveType_AN);

        MyFunctions.sop(getResources().getString(R.string.base_url) + "mark_attendance.php");
        MyFunctions.sop(postParams.toString());

        // The map is passed to CustomJsonObjRequest as the POST parameters, and the reply is read
        // as JSON with success and message fields.
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.POST, getResources().getString(R.string.base_url) + "mark_attendance.php", postParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            boolean success = response.getBoolean("success");
                            String message = response.getString("message");
                            loading.setVisibility(View.GONE);
                            // The success dialog cannot be cancelled, and its OK button leaves the
                            // screen through onBackPressed.
                            if (success) {
                                new AlertDialog.Builder(getActivity())
                                        .setTitle("Success")
                                        .setMessage(message)
                                        .setCancelable(false)
                                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                getActivity().onBackPressed();
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                            } else {
                                MyFunctions.croutonAlert(getActivity(), message);
                            }
                        } catch (JSONException je) {
                            je.printStackTrace();
                            MyFunctions.toastShort(getActivity(), "Bad Response");
                        }
                        // The progress bar is hidden here again, so it also goes away when the
                        // reply could not be parsed.
                        loading.setVisibility(View.GONE);
                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                // The alert text comes from MyFunctions.parseVolleyError applied to the error.
                MyFunctions.croutonAlert(getActivity(), MyFunctions.parseVolleyError(error));
                loading.setVisibility(View.GONE);
            }
        });
        // The post is not cached, so every save reaches the server. Its timeout is 50,000,000 ms,
        // with no retries.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(50000000, 0, 1.0f));
        // Adding request to volley request queue
        AppController.getInstance().getRequestQueue().add(request);
    }

    /**
     * Offline path: it uses the same endpoint choice as the server load and fills the standard
     * spinner only when a cache entry is found. A null-pointer failure while reading the entry
     * ends in a "No Data to Load" toast.
     */
    private void loadInchargeStandardsFromCache() {
        String urlPath = "StaffGetInchargeStandards.php?";
        if (isCollege)
            urlPath = "StaffGetHandlingStandards.php?";
        Cache.Entry entry = MyFunctions.chechVolleyCacheByUrl(getActivity(), urlPath + "staff_id=" + staffId);
        if (entry != null) {
            try {
                JSONObject cached = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url) + urlPath + "staff_id=" + staffId);
                setStdDataToSpinner(cached);
            } catch (NullPointerException ne) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }
    }


    /**
     * Fetches the standards for staffId from the endpoint chosen by isCollege and passes the reply
     * to setStdDataToSpinner; the response is cached for the offline path.
     */
    private void loadInchargeStandardsFromServer() {
        loading.setVisibility(View.VISIBLE);
        String urlPath = "StaffGetInchargeStandards.php?";
        if (isCollege)
            urlPath = "StaffGetHandlingStandards.php?";
        Log.i("standards", getResources().getString(R.string.base_url) + urlPath + "staff_id=" + staffId);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + urlPath + "staff_id=" + staffId,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        setStdDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Rebuilds the standard lists in the same order as the reply. Setting the adapter gives
     * spStandard its first entry as the selection, which leads through onItemSelected to
     * loadSectionDetailsFromServer.
     */
    private void setStdDataToSpinner(JSONObject response) {
        standard_description = new ArrayList<String>();
        standard_id = new ArrayList<String>();
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                JSONObject jObject;
                JSONArray jArray = response.getJSONArray("parameters");
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.getJSONObject(i);
                    standard_id.add(jObject.getString("standard_id"));
                    standard_description.add(jObject.getString("standard_description"));
                }
                //creating the ArrayAdapter instance having the standards list
                ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, standard_description);
                //setting the ArrayAdapter data on the Spinner
                spStandard.setAdapter(aa);
            } else {
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Standard data from server");
            }
        } catch (JSONException je) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            je.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * The date field and the calendar button both open the picker, and Go reloads the attendance
     * for the current selection.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.etSelDate:
            case R.id.imbtDatePicker:
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getChildFragmentManager(), "datePicker");
                break;
            case R.id.ivGo:
                getAttendanceDetailsFromServer();
                break;
            default:
                break;

        }

    }

    /**
     * Loads the sections for the selected standard. It reads standard_id at spStandard's position,
     * so it depends on setStdDataToSpinner having rebuilt that list together with the adapter.
     */
    private void loadSectionDetailsFromServer() {
        loading.setVisibility(View.VISIBLE);
        String urlPath = "StaffGetInchargeSectionByStd.php?";
        if (isCollege)
            urlPath = "StaffGetHandlingSectionByStd.php?";
        Log.i("section", getResources().getString(R.string.base_url) + urlPath + "staff_id=" + staffId + "&"
                + "standard_id=" + (standard_id.get(spStandard.getSelectedItemPosition())));
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url) + urlPath + "staff_id=" + staffId + "&"
                        + "standard_id=" + (standard_id.get(spStandard.getSelectedItemPosition())),
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        setSectionDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        request.setShouldCache(true);
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Rebuilds the section lists. Setting the adapter selects the first section, which leads to a
     * subject load in college mode or an attendance load in school mode.
     */
    private void setSectionDataToSpinner(JSONObject response) {
        section_description = new ArrayList<String>();
        section_id = new ArrayList<String>();
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                JSONObject jObject;
                JSONArray jArray = response.getJSONArray("parameters");
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.getJSONObject(i);
                    section_id.add(jObject.getString("section_id"));
                    section_description.add(jObject.getString("section_description"));
                }
                //creating the ArrayAdapter instance having the section list
                ArrayAdapter aa = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, section_description);
                //setting the ArrayAdapter data on the Spinner
                spSection.setAdapter(aa);
                // With zero sections, getSelectedItem returns null and toString throws. The catch
                // below prints it, and the title keeps its old text.
                tvClassNameAttendance.setText("Attendance List for [" + spStandard.getSelectedItem().toString() + "-"
                        + spSection.getSelectedItem().toString() + "]");
            } else {
                // The old standard's sections no longer match the emptied section_id.
                spSection.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, section_description));
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No data from server");
            }
        } catch (JSONException je) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            je.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * Shown in the child fragment manager, so that it can call checkHoliday on its parent fragment;
     * it writes etDate through that parent as well.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today, and setMaxDate, available from API 11 (Honeycomb), blocks
            // later days in the calendar itself.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                    this, year, month, day);
            // future dates cannot be picked
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
            return dialog;
        }

        /**
         * DatePicker months are zero-based, so one is added here before the month reaches
         * populateSetDate and checkHoliday.
         */
        public void onDateSet(DatePicker view, int yr, int mon, int day) {
            mon += 1;
            populateSetDate(yr, mon, day);
            ((MarkStudentAttendence) getParentFragment()).checkHoliday(yr + "-" + mon + "-" + day);
        }

        /**
         * Parses the picked day at midnight and compares it with the current time. Today's
         * midnight is already past, so today is accepted; a later day only shows a toast and
         * leaves etDate unchanged. Example: 2024-3-5 parses despite the unpadded month and is
         * written as "5-3-2024".
         */
        private void populateSetDate(int year, int month, int day) {
            final String DATEFORMAT = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(DATEFORMAT, Locale.getDefault());
            try {
                Date setDate = sdf.parse(year + "-" + month + "-" + day);
                if (setDate.compareTo(new Date()) < 0) {
                    ((MarkStudentAttendence) getParentFragment()).etDate.setText(day + "-" + month + "-" + year);
                } else {
                    MyFunctions.toastShort(getActivity(), "You cannot select a Future Date for Attendance");
                }
            } catch (ParseException e) {
                MyFunctions.toastShort(getActivity(), e.toString());
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads the rows for the selected section, with the subject in college mode, and the date in
     * etDate; the reply goes to setDataToAttendanceListView. It runs from Go, from a section
     * change in school mode and from a subject change in college mode.
     */
    private void getAttendanceDetailsFromServer() {
        loading.setVisibility(View.VISIBLE);
        // The list shown belongs to the earlier selection; it must not be saved under this one.
        attendanceList = null;
        lvAbsenteesList.setAdapter(null);
        String secId = "0";
        String subId = "0";
        // secId is assigned only after every lookup has succeeded, so any failed lookup leaves
        // both ids at "0" and the request goes out with section_id=0.
        try {
            String selectedSecId = section_id.get(spSection.getSelectedItemPosition());
            if (isCollege) {
                subId = subject_id.get(spSubject.getSelectedItemPosition());
            }
            secId = selectedSecId;
        } catch (Exception e) {
            subId = "0";
        }

        String urlPath = getResources().getString(R.string.base_url) + "StaffGetStudentAttendanceDetails.php?"
                + "section_id=" + secId + "&"
                + "date=" + MyFunctions.dateReverseFormatter(etDate.getText().toString().trim());
        // College mode adds subject_id, because college attendance is kept per subject.
        if (isCollege)
            urlPath = getResources().getString(R.string.base_url) + "StaffGetStudentAttendanceDetails.php?"
                    + "section_id=" + secId + "&"
                    + "subject_id=" + subId + "&"
                    + "date=" + MyFunctions.dateReverseFormatter(etDate.getText().toString().trim());

        MyFunctions.sop(urlPath);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET,
                urlPath,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyFunctions.sop(response.toString());
                        setDataToAttendanceListView(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Server");
                loading.setVisibility(View.GONE);
            }
        });
        // With caching on, the same URL for the same section and date can be served from Volley's
        // cache.
        request.setShouldCache(true);
        // The timeout is 500,000 ms, with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * On success it builds a new attendanceList and a new MarkAttendanceAdapter over it, so the
     * save methods read the same list object that the list view shows.
     */
    private void setDataToAttendanceListView(JSONObject response) {
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                JSONObject jObject;
                JSONArray jArray = response.getJSONArray("parameters");
                // The list is filled only on success. The load cleared the previous section's list
                // and adapter, so a failed or unparsable response leaves nothing to save.
                attendanceList = new ArrayList<>();
                for (int i = 0; i < jArray.length(); i++) {
                    jObject = jArray.getJSONObject(i);
                    AttendanceData ad = new AttendanceData();
                    ad.setStudent_id(jObject.getString("student_id"));
                    ad.setFirst_name(jObject.getString("first_name"));
                    // College rows store is_present in the forenoon field, which is what
                    // getCollegeAbsentDetails reads; the afternoon field is not set for them.
                    if (isCollege) {
                        ad.setForenoon(jObject.getString("is_present"));
                        ad.setComments(jObject.getString("comments"));
                    } else {
                        ad.setForenoon(jObject.getString("forenoon"));
                        ad.setAfternoon(jObject.getString("afternoon"));

                    }
                    attendanceList.add(ad);
                }
                //creating the adapter holding the attendance list
                myAdapter = new MarkAttendanceAdapter(getActivity(), attendanceList, isCollege);
                //setting the adapter on the ListView
                lvAbsenteesList.setAdapter(myAdapter);
            } else {
                // A JSON null message arrives as the text "null" and is replaced by the default
                // text.
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Attendance Details found");
            }
        } catch (JSONException je) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            je.printStackTrace();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
    }

    /**
     * A null or empty message is replaced by the default "not available" text.
     */
    private void setEmptyMessage(String message) {
        if (message != null && !message.equals(""))
            MyFunctions.croutonAlert(getActivity(), message);
        else
            MyFunctions.croutonAlert(getActivity(), "Attendence details not available");
    }

    /**
     * Drives the load chain: a standard change loads sections. A section change loads subjects in
     * college mode or the attendance in school mode, and a subject change loads the attendance.
     * Each load that fills a spinner sets off the next step in turn.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.spStandard: {
                loadSectionDetailsFromServer();
                break;
            }
            case R.id.spSection: {
                if (isCollege) {
                    getSubjectDetailsFromServer();
                } else {
                    getAttendanceDetailsFromServer();
                }
                break;
            }
            case R.id.spSubject: {
                getAttendanceDetailsFromServer();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
