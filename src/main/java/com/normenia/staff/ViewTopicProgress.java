/*
 * Lets a staff member narrow a choice from standard to section to subject through three spinners,
 * then lists the topics for that choice with their start dates and status. Each stage sends a GET
 * to an endpoint under the base_url string resource. It parses a JSON reply holding success,
 * message and parameters, and fills a spinner from it. That spinner's selection then reaches
 * onItemSelected, which starts the next stage. Each id list is filled in step with its text list,
 * so a spinner's selected position indexes straight into the matching id list when the next URL is
 * built.
 */
package com.normenia.staff;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.futuristicschools.teqidea.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewTopicProgress extends Fragment implements  AdapterView.OnItemSelectedListener {

    /**
     * One row per topic; its adapter is cleared and replaced each time a topic reply is parsed.
     */
    @BindView(R.id.lvTopicsList) ListView lvTopicsList;

    //Component Declarations
    @BindView(R.id.spStandard)	Spinner	spStandard;
    @BindView(R.id.spSection)	Spinner	spSection;
    @BindView(R.id.spSubject) Spinner spSubject;
    /**
     * Shown while standard, section and subject requests run; topic requests use
     * MyFunctions.OnProgressBar instead.
     */
    @BindView(R.id.loading) ProgressBar	loading;

    //other Declaration

    String staffId;
    /**
     * Set to null before each topic reply is read and rebuilt only when at least one topic
     * arrives.
     */
    TopicProgressAdapter myAdapter;

    /**
     * Entry i of topic_names, topic_dates and topic_status describe the same topic; all three are
     * rebuilt together in setDataToTopicListView.
     */
    ArrayList<String> topic_names;
    ArrayList<String> topic_dates;
    /**
     * Each id list holds at index i the server id for entry i of its name list, which is what the
     * matching spinner displays; for example, if subject_names is ["Maths","Science"] and
     * subject_id is ["3","8"], selecting position 1 sends subject_id=8.
     */
    ArrayList<String> subject_id;
    ArrayList<String> subject_names;
    ArrayList<String> section_id;
    ArrayList<String> section_description;
    ArrayList<String> standard_id;
    ArrayList<String> standard_description;
    ArrayList<String> topic_status;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        MyFunctions.setActionBarTitleSecondActivity(getActivity(), "Topics");

        View view = inflater.inflate(R.layout.staff_view_topic_progress, container, false);
        ButterKnife.bind(this, view);
        return view;


    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        setHasOptionsMenu(true);
        super.onActivityCreated(savedInstanceState);
        // When no from_user_id preference is stored, the value "17" is used as staffId.
        staffId=MyFunctions.getSharedPrefs(getActivity(),"from_user_id", "17");

        // Listeners are attached before the first load so that the standards spinner, once filled,
        // passes its selection into onItemSelected and starts the cascade.
        spSection.setOnItemSelectedListener(this);
        spStandard.setOnItemSelectedListener(this);
        spSubject.setOnItemSelectedListener(this);

        // With a network the standards are fetched; offline, a cached reply is used if one is
        // found, otherwise the spinners stay empty.
        if(MyFunctions.isNetworkAvailable(getActivity()))
            loadStandardsFromServer();
        else
            loadStandardsFromCache();

    }

    /**
     * Feeds a stored standards reply through the same parser as a live reply; a missing cache
     * entry does nothing, and a NullPointerException while reading it shows a short toast instead.
     */
    private void loadStandardsFromCache() {

        Cache.Entry stdEntry = MyFunctions.chechVolleyCacheByUrl(getActivity(), "StaffGetHandlingStandards.php?staff_id="+staffId);
        if(stdEntry != null) {
            try {
                JSONObject	data = MyFunctions.getVolleyCacheEntryByUrl(getActivity(), getResources().getString(R.string.base_url)+"StaffGetHandlingStandards.php?staff_id="+staffId);
                setStdDataToSpinner(data);
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data to Load");
            }
        }

    }

    /**
     * Fetches the standards this staff member handles; the reply goes to setStdDataToSpinner on
     * Volley's main-thread callback.
     */
    private void loadStandardsFromServer() {

        loading.setVisibility(View.VISIBLE);

        CustomJsonObjRequest jsonRequest = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+"StaffGetHandlingStandards.php?staff_id="+staffId, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject	response) {

                        MyFunctions.sop(response.toString());
                        setStdDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        // Keeps the reply in Volley's cache, which is what the offline path reads back.
        jsonRequest.setShouldCache(true);
        // Timeout of 500000 ms, about 8.3 minutes, with zero retries and a backoff multiplier of
        // 1, so a failure reaches onErrorResponse after a single attempt.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Both standard lists are replaced before the success check, but the spinner adapter is
     * replaced only on success, from the new standard_description list.
     */
    private void setStdDataToSpinner(JSONObject response) {

        standard_description	= new ArrayList<>();
        standard_id = new ArrayList<>();

        try {
            boolean	success	=	response.getBoolean("success");
            String	message	=	response.getString("message");

            if(success) {
                JSONArray data = response.getJSONArray("parameters");

                // Ids and descriptions are added in the same pass, keeping the two lists the same
                // length and in the same order.
                for(int i=0; i < data.length(); i++)
                {
                    JSONObject obj = data.getJSONObject(i);

                    standard_id.add(obj.getString("standard_id"));
                    standard_description.add(obj.getString("standard_description"));
                }

                spStandard.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, standard_description));

            }
            else {
                // A message equal to the text "null" gets a fixed alert in its place; any other
                // message is shown as sent.
                if(!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Standard data from server");
            }
        }
        catch (JSONException e)
        {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

    }




    /**
     * Fetches the subjects for the section at the section spinner's current position; section_id
     * must already hold that index.
     */
    private void getSubjectDetailsFromServer() {


        loading.setVisibility(View.VISIBLE);

        CustomJsonObjRequest jsonRequest = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+"StaffGetHandlingSubjects.php?staff_id="+staffId+"&section_id="+section_id.get(spSection.getSelectedItemPosition()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject	response) {

                        MyFunctions.sop(response.toString());
                        setSubjectDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        jsonRequest.setShouldCache(true);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Builds the topic request from the selected section and subject ids, the staffId and the
     * apiKey preference, which is empty when unset.
     */
    private void populateTopicDetails()
    {
        MyFunctions.OnProgressBar(getActivity());


        // Logs the request URL without the apiKey parameter that the real request carries.
        MyFunctions.sop(getResources().getString(R.string.base_url)+"StaffGetTopicDetails.php?section_id="+section_id.get(spSection.getSelectedItemPosition())+"&staff_id="+staffId+
                "&subject_id="+subject_id.get(spSubject.getSelectedItemPosition()));

        CustomJsonObjRequest jsonRequest = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+"StaffGetTopicDetails.php?section_id="+section_id.get(spSection.getSelectedItemPosition())+"&staff_id="+staffId+
                        "&subject_id="+subject_id.get(spSubject.getSelectedItemPosition())+"&apiKey="+MyFunctions.getSharedPrefs(getActivity(),"apiKey", ""), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject	response) {

                        MyFunctions.sop(response.toString());
                        setDataToTopicListView(response);
                        MyFunctions.OffProgressBar(getActivity());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                MyFunctions.OffProgressBar(getActivity());
            }
        });

        jsonRequest.setShouldCache(true);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);


    }

    /**
     * Lists are replaced and the list view emptied before the success check, so an empty or
     * unsuccessful result shows no stale topics.
     */
    private void setDataToTopicListView(JSONObject	response) {

        try {

            boolean	success	=	response.getBoolean("success");
            String	message	=	response.getString("message");

            topic_names = new ArrayList<>();
            topic_dates = new ArrayList<>();
            topic_status = new ArrayList<>();
            myAdapter = null;
            lvTopicsList.setAdapter(null);


            if(success) {
                JSONArray data = response.getJSONArray("parameters");

                for(int i=0; i < data.length(); i++)
                {
                    JSONObject obj = data.getJSONObject(i);
                    topic_names.add(obj.getString("topic_description"));
                    // start_date is passed through MyFunctions.dateFormatter before display.
                    topic_dates.add(MyFunctions.dateFormatter(obj.getString("start_date")));
                    topic_status.add(obj.getString("topic_status"));

                }


                // An empty parameters array leaves the list with no adapter, so it shows nothing
                // and no alert is raised.
                if(topic_names.size() > 0 ) {
                    myAdapter = new TopicProgressAdapter(getActivity(), topic_names, topic_dates, topic_status);
                    lvTopicsList.setAdapter(myAdapter);

                }
            }
            else {
                if(!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No Topic Progress Details found");
            }
        }
        catch (JSONException e)
        {
            // A reply lacking success or message, or with badly shaped parameters, ends here; the
            // lists may hold the entries read before the failure.
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same reply handling as for standards; once the subject spinner has an adapter, its selection
     * leads to populateTopicDetails.
     */
    private void setSubjectDataToSpinner(JSONObject response) {

        subject_names	= new ArrayList<>();
        subject_id = new ArrayList<>();

        try {
            boolean	success	=	response.getBoolean("success");
            String	message	=	response.getString("message");

            if(success) {
                JSONArray data = response.getJSONArray("parameters");

                for(int i=0; i < data.length(); i++)
                {
                    JSONObject obj = data.getJSONObject(i);

                    subject_id.add(obj.getString("subject_id"));
                    subject_names.add(obj.getString("subject_name"));
                }

                spSubject.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, subject_names));

            }
            else {
                if(!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No data from server");
            }
        }
        catch (JSONException e)
        {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }


    }



    /**
     * Dispatches by spinner id: a standard loads sections, a section loads subjects, a subject
     * loads topics. Changing the standard therefore refreshes sections, then subjects, then
     * topics, each stage waiting on the previous reply.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {

        switch (parent.getId()) {


            case R.id.spStandard:

                loadSectionDetailsFromServer();

                break;

            case R.id.spSection:

                getSubjectDetailsFromServer();
                break;

            case R.id.spSubject:

                // Only the topic stage is guarded: an exception while building its request, such
                // as a position past the end of subject_id or section_id, switches off the
                // progress indicator and shows a toast.
                try {

                    populateTopicDetails();

                }

                catch(Exception ex) {
                    MyFunctions.OffProgressBar(getActivity());
                    MyFunctions.toastShort(getActivity(), "Bad response");
                }

                break;

        }

    }

    /**
     * Required by the listener interface; clearing a selection leaves the other spinners and the
     * list as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fetches the sections for the standard at the standard spinner's current position, indexing
     * into standard_id.
     */
    private void loadSectionDetailsFromServer() {

        loading.setVisibility(View.VISIBLE);

        CustomJsonObjRequest jsonRequest = new CustomJsonObjRequest(Request.Method.GET,
                getResources().getString(R.string.base_url)+"StaffGetHandlingSectionByStd.php?staff_id="+staffId+"&standard_id="+standard_id.get(spStandard.getSelectedItemPosition()), null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject	response) {

                        MyFunctions.sop(response.toString());
                        setSectionDataToSpinner(response);
                        loading.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                loading.setVisibility(View.GONE);
            }
        });
        jsonRequest.setShouldCache(true);
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1f));
        AppController.getInstance().addToRequestQueue(jsonRequest);

    }

    /**
     * Unlike the standard and subject parsers, the failure branch here also resets the spinner to
     * the emptied list.
     */
    private void setSectionDataToSpinner(JSONObject response) {

        section_description	= new ArrayList<>();
        section_id = new ArrayList<>();

        try {
            boolean	success	=	response.getBoolean("success");
            String	message	=	response.getString("message");

            if(success) {
                JSONArray data = response.getJSONArray("parameters");

                for(int i=0; i < data.length(); i++)
                {
                    JSONObject obj = data.getJSONObject(i);

                    section_id.add(obj.getString("section_id"));
                    section_description.add(obj.getString("section_description"));
                }

                spSection.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, section_description));

            }
            else {
                // The old standard's sections no longer match the emptied section_id.
                spSection.setAdapter(new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, section_description));
                if(!message.equals("null"))
                    MyFunctions.croutonAlert(getActivity(), message);
                else
                    MyFunctions.croutonAlert(getActivity(), "No data from server");
            }
        }
        catch (JSONException e)
        {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

    }

}
