/*
 * Shows staff the students on leave for a chosen class and date, loading each choice step by step
 * from server endpoints picked by the is_college preference. Spinner selections drive the chain: a
 * standards response fills spStandard, its selection loads sections, and a section selection loads
 * either the leave list (school) or subjects (college). For college staff, a subject selection
 * then loads the leave list. Each response handler rebuilds parallel id and description lists, and
 * the spinner positions index into them, so a later request reads ids by the selected position.
 * The date in etDate is set through a nested picker dialog and is posted with the ids whenever the
 * list is requested, including from the Go button.
 */
package com.normenia.staff;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.adapter.LeaveAdapter;
import com.normenia.data.LeaveObj;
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
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles both clicks and spinner selections; onClick and onItemSelected dispatch on
 * the view id, so a view wired to this listener with no matching case falls to the empty default.
 */
public class LeaveStudentsList extends Fragment implements OnClickListener, OnItemSelectedListener {
    
    /**********
     * Widget *
     **********/
    @BindView(R.id.ll_subject) LinearLayout llSubject ;


    /********
     * ImgB *
     ********/
    @BindView(R.id.imbtDatePicker) ImageButton imbtDatePicker;

    /******************
     * ListView/Adapt *
     ******************/

    @BindView(R.id.lvAbsenteesList) ListView lvAbsenteesList;  
    /**
     * Replaced with a new adapter on each successful leave response; until the first one it is
     * null and the list view shows nothing.
     */
    LeaveAdapter adapter;    
    
    
    /**********
     * Spiner *
     **********/
    @BindView(R.id.spStandard) Spinner spStandard;    
    @BindView(R.id.spSection) Spinner spSection;
    @BindView(R.id.spSubject) Spinner spSubject;
    
    /**
     * Parallel lists: position i of each id list matches position i of its description list, which
     * is also the spinner position, so both are filled in the same loop. They stay null until the
     * first response for their level arrives.
     */
    ArrayList<String> standard_description,section_description;
    ArrayList<String> standard_id,section_id;
    /**
     * Filled only on the college path; subject_names feeds spSubject and subject_id supplies the
     * id for the selected position.
     */
    ArrayList<String> subject_names,subject_id;
    
    /**************
     * TextviView *
     **************/
    @BindView(R.id.tvClassNameAttendance) TextView tvClassNameAttendance;
    
    /**********
     * Button *
     **********/
    @BindView(R.id.ivGo) Button ivGo;    
    
    /**
     * Read once at startup and built into every GET query string; the leave request reads the
     * preference again itself.
     */
    String staffId;
    
    /**
     * Switches the standards and sections endpoints to their Handling variants, shows the subject
     * row, adds a subject step between section and list, and adds subject_id to the leave request.
     */
    Boolean isCollege;

    
    /*********
     * Views *
     *********/
    EditText etDate;
    @BindView(R.id.loading) ProgressBar loading;
    ArrayList<LeaveObj> leaves;
    /**
     * Today's date from Calendar, with month 0-based; used only to seed the date text and not
     * updated when the picker changes etDate.
     */
    private int year;
    private int month;
    private int day;
    
    

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        
        setHasOptionsMenu(true);        
        
        View rootView;
        rootView = inflater.inflate(R.layout.staff_mark_attendance, container, false);
        // Binds the annotated fields to views inside rootView; etDate is not among them, so it
        // exists only after the lookup in onActivityCreated.
        ButterKnife.bind(this, rootView);

        return rootView;    
        
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);                
        imbtDatePicker.setOnClickListener(this);
        
        // Read before either load starts, because both load methods pick their endpoint from it.
        isCollege = MyFunctions.getSharedPrefs(getActivity(), "is_college", false);
        if(isCollege)llSubject.setVisibility(View.VISIBLE);        
        
        // Looked up through the activity's view tree rather than bound, so the binding class
        // neither sets nor clears it.
        etDate=getActivity().findViewById(R.id.etSelDate);
        etDate.setOnClickListener(this);
        
        // Must be set before the load below, since its value goes into the request URL.
        staffId = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "19");
        ivGo.setOnClickListener(this);
        // With no network, standards come from the Volley cache of an earlier server load, which
        // exists only because that request is marked cacheable.
        if(MyFunctions.isNetworkAvailable(getActivity()))loadInchargeStandardsFromServer();
        else loadInchargeStandardsFromCache();
        
        
        // On the server path, Volley delivers the response later on the main thread, so these
        // listeners are already in place when the standards adapter is set.
        spSection.setOnItemSelectedListener(this);
        spStandard.setOnItemSelectedListener(this);
        spSubject.setOnItemSelectedListener(this);
        // Calender for Date picking        
        final Calendar c = Calendar.getInstance();
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);
            
        
            // The initial text is day-month-year with no zero padding; for day 7 and Calendar
            // month 2 it reads 7-3- followed by the year, the same shape the picker writes back.
            etDate.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(day).append("-").append(month + 1).append("-")
                    .append(year));
        
        
    }
    
    /**
     * Offline path: the endpoint that the server load uses (handling standards for college staff)
     * is looked up in the cache. The existence check uses a relative key while the fetch uses
     * base_url plus the path.
     */
    private void loadInchargeStandardsFromCache() {
        String link = isCollege ? "StaffGetHandlingStandards.php?" : "StaffGetInchargeStandards.php?";
        if(MyFunctions.chechVolleyCacheByUrl(getActivity(), link+"staff_id="+staffId)!=null){
            try {
                setStdDataToSpinner(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url)+link+"staff_id="+staffId));
            } catch (NullPointerException e) {
                // A NullPointerException from the cache lookup or parsing is reported as a toast
                // instead of escaping this method.
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }        
    }

    /**
     * Loads the standards of the staff member from the server
     */
    private void loadInchargeStandardsFromServer() {

        // Shown here and hidden in both callbacks, so it stays visible while the request is in
        // flight.
        loading.setVisibility(View.VISIBLE);
        String link = "StaffGetInchargeStandards.php?";
        if(isCollege)link = "StaffGetHandlingStandards.php?";
        CustomJsonObjRequest jsObjRequest = new CustomJsonObjRequest(
                Method.GET,
                getResources().getString(R.string.base_url)+link+"staff_id="+staffId,
                null, new Listener<JSONObject>() {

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
                        MyFunctions.croutonAlert(getActivity(),"Could't Contact the Server");
                        loading.setVisibility(View.GONE);
                    }
                });
        // Caching this response is what lets loadInchargeStandardsFromCache reuse it when offline.
        jsObjRequest.setShouldCache(true);
        // A 500000 ms timeout with zero retries and backoff multiplier 1, so Volley makes one slow
        // attempt and a failure goes straight to the error listener.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jsObjRequest);    
        
    }

    /**
     * Sets data to Standard Spinner after fetching from server
     * @param response
     */
    private void setStdDataToSpinner(JSONObject response) {
        // Both lists are replaced before parsing, so ids from an earlier standards response cannot
        // pair with new descriptions; on failure they stay empty.
        standard_description=new ArrayList<String>();
        standard_id=new ArrayList<String>();
        try {
            boolean success = response.getBoolean("success");
            // message is read before success is checked, so a response without message lands in
            // the JSONException handler even when success is true.
            String message = response.getString("message");
            if (success) {
                
                JSONArray jsonArray = response.getJSONArray("parameters");                                
                // looping through all standards
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject parameter = jsonArray.getJSONObject(i);                    
                    standard_id.add(parameter.getString("standard_id"));
                    standard_description.add(parameter.getString("standard_description"));
                }                
                // Setting the adapter typically makes the spinner report its first item as
                // selected, which starts the section load through onItemSelected; an empty
                // parameters array gives an empty spinner.
                spStandard.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, standard_description));
            } else {
                // org.json returns a JSON null message as the text null, so that case gets a fixed
                // alert instead.
                if(!message.equals("null"))MyFunctions.croutonAlert(getActivity(), message);
                else MyFunctions.croutonAlert(getActivity(),"No Standard data from server");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException np) {
            // Covers, for example, a null response; the stack trace is printed and the spinner
            // keeps its previous content.
            np.printStackTrace();
        }
           
        
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            
            // Tapping the date field or the picker button opens the same dialog; showing it in the
            // child fragment manager is what lets the dialog reach this fragment through
            // getParentFragment.
            case R.id.etSelDate:
            case R.id.imbtDatePicker:
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getChildFragmentManager(), "datePicker");
                break;
            // Go reloads the leave list with the current selections and date, even when no
            // selection changed.
            case R.id.ivGo:
                getAttendanceDetailsFromServer();
                break;
            default:
                break;
        }        
    }

    /**
     * Static nested fragment, shown in the child fragment manager. Date edits go through the parent
     * fragment's etDate field.
     */
    public static class DatePickerFragment extends DialogFragment  implements DatePickerDialog.OnDateSetListener {

        /**
         * The picker always opens at today's date, not at the date currently in etDate.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year  = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day   = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePickerDialog reports months 0-based, so 1 is added before formatting; Calendar
            // month 11 becomes 12.
            populateSetDate(year, month+1, day);
        }

        /**
         * Sets Date Received from From DatePickerDialog to EditText
         * @param year
         * @param month
         * @param day
         */
        private void populateSetDate(int year, int month, int day) {
            // Built without zero padding; month 3 and day 7 give the year followed by -3-7, which
            // the yyyy-MM-dd parse below still accepts because the dashes separate the fields.
            String _dateInWords = year+"-"+month+"-"+day;
             Date selectedDate;

             SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());

            try {

                // If the parse throws ParseException, the setText below is skipped, etDate keeps
                // its old text and the exception text is toasted. The cast relies on this dialog
                // having been shown by LeaveStudentsList's child fragment manager; the written
                // text is day-month-year.
                selectedDate = format.parse(_dateInWords);
                Date currentDate = new Date();

                ((LeaveStudentsList) getParentFragment()).etDate.setText(day+"-"+month+"-"+year);

            } catch (ParseException e) {
                MyFunctions.toastShort(getActivity(), e.toString());
                e.printStackTrace();
            }                


        }
    }    
    
    
    /**
     * Called from the spStandard selection, so the selected position indexes standard_id from the
     * same standards response.
     */
    private void loadSectionDetailsFromServer() {
         loading.setVisibility(View.VISIBLE); 
         String link = "StaffGetInchargeSectionByStd.php?";
         // College staff use the Handling endpoint, matching the switch made for standards.
         if(isCollege)link = "StaffGetHandlingSectionByStd.php?";
        CustomJsonObjRequest jsObjRequest = new CustomJsonObjRequest(
                Method.GET,
                getResources().getString(R.string.base_url)+link+"staff_id="+staffId+"&standard_id="+standard_id.get(spStandard.getSelectedItemPosition()), 
                null, new Listener<JSONObject>() {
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
                        MyFunctions.croutonAlert(getActivity(),"Could't Contact the Server");
                        loading.setVisibility(View.GONE);
                    }
                });
        jsObjRequest.setShouldCache(true);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jsObjRequest); 

    }   
    

    /**
     * Replaces both section lists, then rebinds spSection; the first selection on the new adapter
     * leads to the subject or leave load through onItemSelected.
     */
    private void setSectionDataToSpinner(JSONObject response) {
        
        section_description=new ArrayList<String>();
        section_id=new ArrayList<String>();
        
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {                
                JSONArray jsonArray = response.getJSONArray("parameters");                                
                // looping through all sections
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject parameter = jsonArray.getJSONObject(i);                    
                    section_id.add(parameter.getString("section_id"));
                    section_description.add(parameter.getString("section_description"));
                }                
                spSection.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, section_description));
                // The title uses the visible text of both spinners; with zero sections
                // getSelectedItem returns null, and the resulting NullPointerException is caught
                // below, leaving the title unchanged.
                tvClassNameAttendance.setText("Leave Students List for ["+spStandard.getSelectedItem().toString()+"-"+spSection.getSelectedItem().toString()+"]");
            } else {
                // The old standard's sections no longer match the emptied section_id.
                spSection.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, section_description));
                if(!message.equals("null"))MyFunctions.croutonAlert(getActivity(), message);
                else MyFunctions.croutonAlert(getActivity(),"No data from server");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
           
        
    }

    /**
     * College-only step, reached from a section selection; the query carries the section id at the
     * selected spSection position.
     */
    private void getSubjectDetailsFromServer() {
        loading.setVisibility(View.VISIBLE);
        CustomJsonObjRequest jsObjRequest = new CustomJsonObjRequest(
                Method.GET,
                getResources().getString(R.string.base_url)+"StaffGetHandlingSubjects.php?staff_id="+staffId+"&section_id="+section_id.get(spSection.getSelectedItemPosition()), 
                null, new Listener<JSONObject>() {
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
                        MyFunctions.croutonAlert(getActivity(),"Could't Contact the Server");
                        loading.setVisibility(View.GONE);
                    }
                });
        jsObjRequest.setShouldCache(true);
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jsObjRequest);    
        
    }

    /**
     * Rebuilds the subject lists and spSubject, whose first selection triggers the leave request.
     * On failure the lists stay empty while spSubject keeps its previous adapter.
     */
    private void setSubjectDataToSpinner(JSONObject response) {
        
        subject_names=new ArrayList<String>();
        subject_id=new ArrayList<String>();
        
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {                
                JSONArray jsonArray = response.getJSONArray("parameters");                                
                // looping through all subjects
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject parameter = jsonArray.getJSONObject(i);                    
                    subject_id.add(parameter.getString("subject_id"));
                    subject_names.add(parameter.getString("subject_name"));
                }                
                spSubject.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, subject_names));
            } else {
                if(!message.equals("null"))MyFunctions.croutonAlert(getActivity(), message);
                else MyFunctions.croutonAlert(getActivity(),"No data from server");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
           
        
    }

    /**
     * Posts the current staff id, standard, section, optional subject and date to the leave list
     * endpoint.
     */
    private void getAttendanceDetailsFromServer() {
        
        loading.setVisibility(View.VISIBLE); 
        // The value 0 is sent when the selections are not loaded yet.
        String standardId="0",sectionId="0",subjectId="0";
        // An unloaded list is null, and an empty spinner's position is -1, so either case makes
        // get throw; the catch then sends 0 for standard and section.
        try {
            sectionId   = section_id.get(spSection.getSelectedItemPosition());
            standardId  = standard_id.get(spStandard.getSelectedItemPosition());
            // Non-college staff send no subject, so the subject lists are never read on that path.
            subjectId   = isCollege ? subject_id.get(spSubject.getSelectedItemPosition()) : "";
        } catch (Exception e) {
            // not loaded yet
            sectionId  = "0";
            standardId = "0";
        }
        
        
        Map<String, String> params = new HashMap<String, String>();  
        params.put("staff_id",MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "0"));  
        params.put("standard_id",standardId);  
        params.put("section_id",sectionId);  
        if(isCollege)params.put("subject_id",subjectId);  
        // The displayed day-month-year text is passed through MyFunctions.dateReverseFormatter
        // before sending.
        params.put("date",MyFunctions.dateReverseFormatter(etDate.getText().toString().trim()));
        Log.i("params",getResources().getString(R.string.base_url)+"getLeaveStudentsList.php"+     params.toString());
        CustomJsonObjRequest jobreq = new CustomJsonObjRequest(
                Method.POST,
                getResources().getString(R.string.base_url)+"getLeaveStudentsList.php", 
                params,
                new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setDataToAttendanceListView(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d("volley", "Error: " + error.getMessage()); 
                        MyFunctions.croutonAlert(getActivity(),"Could't Contact the Server");
                        loading.setVisibility(View.GONE);
                    }
                });
        // Cached and given the same single-attempt retry policy as the GET requests.
        jobreq.setShouldCache(true);
        jobreq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1));
        AppController.getInstance().addToRequestQueue(jobreq);
        
    }

    /**
     * On success, builds a new leaves list and adapter from the entries; on failure the list view
     * keeps its previous results and only an alert is shown.
     */
    private void setDataToAttendanceListView(JSONObject response) {
        
        try {
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                
                JSONArray jsonArray = response.getJSONArray("parameters");                                
                // looping through all leave entries
                leaves=new ArrayList<LeaveObj>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject parameter = jsonArray.getJSONObject(i);                    
                    LeaveObj leave=new LeaveObj();
                    leave.setStudent_id(parameter.getString("student_id"));
                    // Only first_name is stored as the student's name.
                    leave.setStudent_name(parameter.getString("first_name"));
                    leave.setReason(parameter.getString("reason"));
                    leave.setDate_of_application(parameter.getString("date_of_application"));
                    leaves.add(leave);
                }                
                adapter=new LeaveAdapter(getActivity(), leaves);
                lvAbsenteesList.setAdapter(adapter);
            }else{
                if(!message.equals("null"))MyFunctions.croutonAlert(getActivity(), message);
                else MyFunctions.croutonAlert(getActivity(),"No Leave Details found");
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        } catch (NullPointerException np) {
            np.printStackTrace();
        }
         
    }

    /**
     * Drives the load chain. The first selection after each new adapter fires this too, not just
     * user taps, which is how one standards response cascades into sections, subjects and the
     * list.
     */
    @Override
    public void onItemSelected(AdapterView<?> spinner, View view, int position,
            long id) {

        switch (spinner.getId()) {        
            case R.id.spStandard: 
                loadSectionDetailsFromServer();
                break;
            case R.id.spSection: 
                // Schools have no subject step, so a section choice goes straight to the leave
                // list.
                if(!isCollege)getAttendanceDetailsFromServer();
                else getSubjectDetailsFromServer();
                break;
            case R.id.spSubject:
                getAttendanceDetailsFromServer();
                break;
            default:
                break;
        }
        
        
        
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }
   
}
