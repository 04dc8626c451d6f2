/*
 * Shows one student's attendance totals for a month picked in a spinner, and for college accounts
 * also per subject. onActivityCreated runs initialize to find extra views and resolve studentId,
 * and requests the academic year. When online it then either loads the subject list (college flag
 * set) or requests attendance directly. Both spinners report to onItemSelected, which reloads
 * attendance. loadAttendanceDetailsFromServer builds the URL from the month position, adding the
 * selected subject once subjects is filled, and setDataAttendanceDataToTable writes the four
 * totals; responses are kept in the Volley cache keyed by their URL.
 */
package com.normenia.staff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.api.response.SubjectsListResponse;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class MonthlyStudentAttendance extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * The zero-based selected position of this spinner is sent as the month parameter, so the
     * third entry is sent as "2".
     */
    @BindView(R.id.spMonths)
    Spinner spMonths;
    /**
     * Not bound by ButterKnife; initialize looks it up under R.id.tvCategoryValue, and
     * onItemSelected writes the chosen month name into it.
     */
    TextView tvMonth;
    @BindView(R.id.tvTotalHrs)
    TextView tvTotalHrs;
    @BindView(R.id.tvHrsPresent)
    TextView tvHrsPresent;
    @BindView(R.id.tvHrsAbsent)
    TextView tvHrsAbsent;
    @BindView(R.id.tvAttendancePercent)
    TextView tvAttendancePercent;
    /**
     * Also looked up in initialize, so initialize must run before setAcademicYear can write the
     * academic year here.
     */
    TextView tvAttenDetDesc;
    @BindView(R.id.loading)
    ProgressBar loading;

    @BindView(R.id.llSubjectsList)
    LinearLayout llSubjectsList;
    @BindView(R.id.spSubjects)
    Spinner spSubjects;

    /**
     * Rewritten at the start of every attendance load; it falls back to "0" if reading the spinner
     * position throws.
     */
    String selected_month_position;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Set once in initialize from shared preferences and sent with both the subject and the
     * attendance requests.
     */
    String studentId;
    /**
     * Stays null until loadSubjects succeeds. loadAttendanceDetailsFromServer only builds the
     * subject-wise URL once this holds a subject.
     */
    List<SubjectsListResponse.ParametersEntity> subjects;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Attendance");
        View view = inflater.inflate(R.layout.monthly_student_attendance, container, false);
        // Fills the annotated fields through MonthlyStudentAttendance_ViewBinding;
        // onActivityCreated relies on them being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance, with studentId and subjects, across configuration changes
        // such as rotation.
        setRetainInstance(true);
        // Must come first, because the requests below read studentId and setAcademicYear writes to
        // tvAttenDetDesc.
        initialize();
        loadAcademicYear();

        if (MyFunctions.isNetworkAvailable(getActivity())) {
            // In college mode attendance is not requested here; it comes from onItemSelected once
            // a spinner reports a selection. A month selection that arrives before subjects is
            // loaded uses the plain, non-subject URL.
            if (MyFunctions.getSharedPrefs(getActivity(), "is_college", false)) {
                llSubjectsList.setVisibility(View.VISIBLE);
                if (MyFunctions.isNetworkAvailable(getActivity())) {
                    loadSubjects();
                }
            } else {
                // Without network neither branch runs, and only the academic-year request from
                // loadAcademicYear is queued.
                loadAttendanceDetailsFromServer();
                llSubjectsList.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Asynchronous Retrofit call; on success it stores the list and registers this fragment as the
     * subject spinner's listener, so a subject change reloads attendance.
     */
    private void loadSubjects() {

        Call<SubjectsListResponse> call = MyFunctions.getApi(getActivity()).listAllSubjectsByStudents(studentId);
        call.enqueue(new Callback<SubjectsListResponse>() {
            @Override
            public void onResponse(Call<SubjectsListResponse> call, Response<SubjectsListResponse> response) {

                SubjectsListResponse result = response.body();

                // A null body, for example on a non-2xx response, is ignored without any message,
                // as is a reply that arrives after the user has left the screen.
                if (result != null && getActivity() != null) {
                    if (result.isSuccess()) {
                        subjects = result.getParameters();
                        // ArrayAdapter shows each subject through its toString(), and the adapter
                        // positions match indexes in subjects, which
                        // loadAttendanceDetailsFromServer relies on.
                        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(),
                                android.R.layout.simple_spinner_dropdown_item, subjects);
                        spSubjects.setAdapter(adapter);
                        spSubjects.setOnItemSelectedListener(MonthlyStudentAttendance.this);

                    } else MyFunctions.toastShort(getActivity(), result.getMessage());
                }

            }

            @Override
            public void onFailure(Call<SubjectsListResponse> call, Throwable t) {

                // Network or conversion failure: only a toast with the throwable's message is
                // shown, and subjects stays null.
                MyFunctions.toastShort(getActivity(), t.getMessage());
            }
        });
    }

    /**
     * Renders a cached non-subject response for the current month without any network call;
     * nothing happens when the cache holds no entry for that URL.
     */
    private void loadCachedAttendanceDetails() {

        try {
            selected_month_position = spMonths.getSelectedItemPosition() + "";
        } catch (Exception e) {
            selected_month_position = "0";
        }

        // Must match, character for character, the URL built in the else branch of
        // loadAttendanceDetailsFromServer, or the cache lookup misses.
        String url_check = getResources().getString(R.string.base_url) + "StudentAttendance.php?student_id=" + studentId + "&month=" + selected_month_position;
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), url_check) != null) {
            JSONObject result = null;
            try {
                result = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), url_check);
                setDataAttendanceDataToTable(result);
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }
    }


    /**
     * Expects an object with success, message and parameters. Each array element overwrites the
     * four fields, so with several elements the last one wins and an empty array leaves the old
     * values. Absent is total minus present as a double: total_days "22" and present_days "18"
     * give 4.0, shown as "4.0".
     */
    private void setDataAttendanceDataToTable(JSONObject result) {
        try {
            boolean success = result.getBoolean("success");
            String message = result.getString("message");
            if (success) {
                JSONArray parameters = result.getJSONArray("parameters");
                for (int i = 0; i < parameters.length(); i++) {
                    JSONObject jsonObject = parameters.getJSONObject(i);
                    tvHrsPresent.setText(jsonObject.getString("present_days"));
                    tvAttendancePercent.setText(jsonObject.getString("percentage"));
                    tvTotalHrs.setText(jsonObject.getString("total_days"));
                    Double absent = (Double.parseDouble(jsonObject.getString("total_days")) - Double.parseDouble(jsonObject.getString("present_days")));
                    tvHrsAbsent.setText(absent + "");
                }
            } else {
                // JSONObject.getString returns the text "null" for a JSON null, so that case gets
                // a generic alert instead.
                if (!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No data from server");
            }

        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress bar, builds the URL for the current month (and subject), and renders the
     * reply through setDataAttendanceDataToTable; both the success and error paths hide the bar
     * again.
     */
    private void loadAttendanceDetailsFromServer() {

        loading.setVisibility(View.VISIBLE);
        try {
            selected_month_position = spMonths.getSelectedItemPosition() + "";
        } catch (Exception e) {
            selected_month_position = "0";
        }

        String url;

        // The subject-wise URL needs all three checks; the subject spinner position indexes into
        // subjects, the same list that backs that spinner's adapter.
        if (MyFunctions.getSharedPrefs(getActivity(), "is_college", false) && subjects != null && !subjects.isEmpty()) {
            url = getResources().getString(R.string.base_url) + "SubWiseStudentAttendance.php?student_id=" + studentId + "&month=" + selected_month_position
                    + "&subject_id=" + subjects.get(spSubjects.getSelectedItemPosition()).getSubjectId();
        } else {
            url = getResources().getString(R.string.base_url) + "StudentAttendance.php?student_id=" + studentId + "&month=" + selected_month_position;
        }

        MyFunctions.sop(url);
        CustomJsonObjRequest jsObjRequest = new CustomJsonObjRequest(Request.Method.GET, url, null, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyFunctions.sop(response.toString());
                setDataAttendanceDataToTable(response);
                loading.setVisibility(View.GONE);
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        // Stores the reply in the Volley cache under this URL, where loadCachedAttendanceDetails
        // can find the non-subject form.
        jsObjRequest.setShouldCache(true);
        // Volley timeout of 500000 ms, zero retries and a backoff multiplier of 1.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    /**
     * Reads the raw cached bytes, decodes them with the platform default charset and parses them
     * as JSON; the progress bar is hidden only inside the branch where an entry was found.
     */
    private void loadCachedAcademicYear() {
        loading.setVisibility(View.VISIBLE);
        String url = getResources().getString(R.string.base_url) + "CurrentAcademicYear.php";
        if (AppController.getInstance().getRequestQueue().getCache().get(url) != null) {
            String cached = new String(AppController.getInstance().getRequestQueue().getCache().get(url).data);
            try {
                setAcademicYear(new JSONObject(cached));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            loading.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the first four characters of from_year and to_year from the last array element, so each
     * value needs at least four characters. An empty array leaves both empty and shows "Academic
     * Year :-".
     */
    private void setAcademicYear(JSONObject result) {
        MyFunctions.sop(result.toString());
        try {
            boolean success = result.getBoolean("success");
            String message = result.getString("message");
            if (success) {
                JSONArray jsonArray = result.getJSONArray("parameters");
                String startDate = "";
                String endDate = "";

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    startDate = jsonObject.getString("from_year").substring(0, 4);
                    endDate = jsonObject.getString("to_year").substring(0, 4);

                }
                tvAttenDetDesc.setText("Academic Year :" + startDate + "-" + endDate);
            } else {
                if (getActivity() != null)
                    MyFunctions.croutonAlert(getActivity(), message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (getActivity() != null)
                MyFunctions.croutonAlert(getActivity(), "Bad Response");
        }
    }

    /**
     * Posts the apiKey from shared preferences both as a form parameter and in the query string,
     * and caches the reply under that full URL.
     */
    private void loadAcademicYear() {
        loading.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("apiKey", MyFunctions.getSharedPrefs(getActivity(), "apiKey", ""));
        CustomJsonObjRequest jsObjRequest = new CustomJsonObjRequest(Request.Method.POST,
                getResources().getString(R.string.base_url) + "CurrentAcademicYear.php?apiKey=" + MyFunctions.getSharedPrefs(getActivity(), "apiKey", ""), params, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                setAcademicYear(response);
                loading.setVisibility(View.GONE);
            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        jsObjRequest.setShouldCache(true);
        // Same policy as the attendance request: 500000 ms timeout, no retries.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsObjRequest);
    }

    /**
     * Looks up the two views that ButterKnife does not bind, sets the font, picks studentId, and
     * finally registers the month spinner listener.
     */
    private void initialize() {
        tvAttenDetDesc = getView().findViewById(R.id.tvAttenDetDesc);
        tvMonth = getView().findViewById(R.id.tvCategoryValue);

        MyFunctions.setProximaNovaFont(getActivity(), tvAttenDetDesc);

        // The student id comes from one of three preference keys: selectedStudentForDetails when
        // from_user_type_id is "3", otherwise selected_student_id unless loginType is "4", and
        // from_user_id when it is "4".
        if (MyFunctions.getSharedPrefs(getActivity(), "from_user_type_id", "4").equals("3"))
            studentId = MyFunctions.getSharedPrefs(getActivity(), "selectedStudentForDetails", "0");
        else {
            if (!MyFunctions.getSharedPrefs(getActivity(), "loginType", "").equals("4"))
                studentId = MyFunctions.getSharedPrefs(getActivity(), "selected_student_id", "0");
            else
                studentId = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "3");
        }

        // Registered last, so any month selection that follows already sees studentId set.
        spMonths.setOnItemSelectedListener(this);

    }

    /**
     * Both spinners call this. It always reads the month spinner's item, whichever spinner fired,
     * and then reloads attendance for the current month and subject.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        String selectedMonth = spMonths.getSelectedItem().toString();
        tvMonth.setText(selectedMonth);
        loadAttendanceDetailsFromServer();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
