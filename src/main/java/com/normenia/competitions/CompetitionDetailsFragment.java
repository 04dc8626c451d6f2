/*
 * Shows one competition's details and lets the student register for it or hear its description
 * read aloud. The heading, description, date and image are first filled from shared preferences.
 * The server's detail response, or its cached copy when offline or on error, then replaces the
 * description and decides whether the register button and closing date show. Registering asks for
 * confirmation, checks the closing date against today and posts both ids. A speech engine created
 * with the view reads the description, and isSpeaking and the stop button are kept in step by the
 * menu, the stop click and the completion callback.
 */
package com.normenia.competitions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.normenia.global.AppController;
import com.normenia.global.CustomJsonObjRequest;
import com.normenia.global.MyFunctions;
import com.normenia.main.AboutUs;
import com.futuristicschools.teqidea.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionDetailsFragment extends Fragment implements
        TextToSpeech.OnInitListener, android.view.View.OnClickListener {
    /**
     * Set from the moment speech starts until it is stopped or finishes, so the speak menu item
     * cannot restart the description mid-way.
     */
    boolean isSpeaking = false;

    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.btRegister)
    Button btRegister;
    TextView tvHeadingDesc, tvDateDesc, tvDescriptionDesc;
    /**
     * server_desc and registration_closing_date stay empty until a detail response is applied.
     * While the date is still empty, the registration check cannot parse it and shows the
     * invalid-date toast.
     */
    String competitionId, title, desc, date, student_id, server_desc = "", registration_closing_date = "";
    @BindView(R.id.ivImage)
    NetworkImageView ivImage;
    @BindView(R.id.tvLastDateOfReg)
    TextView tvLastDateOfReg;
    ImageView btStopSpeaking;
    /**
     * The same path is passed to both the detail request and the cache lookup, so the online and
     * offline loads refer to one entry.
     */
    String relative_url;
    // Text to Speech
    private TextToSpeech tts;

    @Override
    public void onDestroy() {
        // Close the Text to Speech Library
        if (tts != null) {
            // Stopping first cuts off any speech in progress, and shutdown then frees the engine
            // so it cannot be used again.
            tts.stop();
            tts.shutdown();

        }
        super.onDestroy();
    }

    public CompetitionDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.competition_details, container, false);

        // Binds the annotated fields to the inflated view. The other views are found by id in
        // initialize, once getView() returns this view.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize must run first. It creates the engine and finds btStopSpeaking, both used
        // just below, and reads the two ids that the URL is built from.
        initialize();
        relative_url = "competitionDetail.php?competition_id=" + competitionId + "&student_id=" + student_id;
        btRegister.setOnClickListener(this);

        tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {

            @Override
            public void onUtteranceCompleted(String utteranceId) {
                // The completion callback can arrive off the main thread, so the button and the
                // flag are updated on the UI thread.
                getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        btStopSpeaking.setVisibility(View.GONE);
                        isSpeaking = false;

                    }
                });

            }
        });
        btStopSpeaking.setOnClickListener(this);
        // Offline, the last cached detail response is shown and no request is sent.
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadDescriptionFromServer();
        } else loadDescriptionFromCache();
    }

    private void initialize() {

        // A view created again (back from the back stack) gets a new engine, so the old one is released.
        if (tts != null)
            tts.shutdown();
        tts = new TextToSpeech(getActivity(), this);

        tvHeadingDesc = getView().findViewById(R.id.tvHeadingDesc);
        tvDateDesc = getView().findViewById(R.id.tvDateDesc);
        tvDescriptionDesc = getView()
                .findViewById(R.id.tvDescriptionDesc);
        btStopSpeaking = getView().findViewById(R.id.btStopSpeaking);

        // Each value is read from shared preferences under a fixed key, with a fallback used when
        // the key is absent.
        competitionId = MyFunctions.getSharedPrefs(getActivity(), "selectedNewsId", "0");
        title = MyFunctions.getSharedPrefs(getActivity(), "selectedHeading",
                "Heading");
        desc = MyFunctions.getSharedPrefs(getActivity(), "selectedDescription",
                "Description");
        date = MyFunctions.getSharedPrefs(getActivity(), "selectedDate", ""
                + new Date());
        student_id = MyFunctions.getSharedPrefs(getActivity(), "from_user_id", "");

        tvHeadingDesc.setText(title);
        tvDescriptionDesc.setText(desc);
        // Only the first ten characters, the yyyy-MM-dd part, are formatted, so any time part is
        // dropped.
        tvDateDesc.setText(MyFunctions.myDateFormatter(date.substring(0, 10)));
        ivImage.setImageUrl(MyFunctions.getSharedPrefs(getActivity(), "selectedImage", ""), imageLoader);
        ivImage.setVisibility(View.VISIBLE);

    }

    /**
     * Applies a detail response. On success every entry of parameters is handled in order, so with
     * several entries the last one's description, closing date and button state win. On failure
     * the server message is shown. A missing key or a wrong type raises JSONException, which shows
     * a generic alert and leaves the views as they were set up to that point.
     */
    private void setDataToTextView(JSONObject response) {
        try {

            boolean success = response.getBoolean("success");
            String message = response.getString("message");

            if (success) {

                JSONArray jsonArray = response.getJSONArray("parameters");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.getJSONObject(i);
                    server_desc = object.getString("description");
                    registration_closing_date = object.getString("registration_closing_date");
                    // The flag is compared as the string "1", and any other value hides both the
                    // button and the closing date.
                    if (object.getString("IsRegistrationBtnShow").equals("1")) {
                        btRegister.setVisibility(View.VISIBLE);
                        tvLastDateOfReg.setVisibility(View.VISIBLE);
                    } else {
                        btRegister.setVisibility(View.GONE);
                        tvLastDateOfReg.setVisibility(View.GONE);
                    }

                    tvLastDateOfReg.setText("Last Date for Registration: " + MyFunctions.myDateFormatter(registration_closing_date));

                    // Only the already-registered case changes the label. The other branch
                    // re-enables the button but leaves its text unchanged.
                    if (object.getString("isAlreadyRegistered").equals("1")) {
                        btRegister.setText("Already Registered");
                        btRegister.setEnabled(false);
                    } else
                        btRegister.setEnabled(true);

                }

                // Set after the loop, so the server text replaces the preference description and
                // is what speakOut reads.
                tvDescriptionDesc.setText(server_desc);

            } else
                MyFunctions.croutonAlert(getActivity(), message);

        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }

    }

    private void loadDescriptionFromCache() {
        // The lookup returns null when nothing is cached, and the views then keep their preference
        // values. A null met while reading the entry is caught and reported as an empty cache.
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(),
                relative_url) != null) {
            try {
                JSONObject response = MyFunctions.getVolleyCacheEntryByUrl(
                        getActivity(), relative_url);
                setDataToTextView(response);

            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }

        }

    }

    private void loadDescriptionFromServer() {
        loading.setVisibility(View.VISIBLE);
        String url = "";
        // Without an attached activity the base URL stays empty, and the request is sent to the
        // relative path alone.
        if (getActivity() != null)
            url = getActivity().getResources().getString(R.string.base_url);

        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(
                Request.Method.GET, url + relative_url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MyFunctions.sop(response.toString());
                setDataToTextView(response);
                loading.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(),
                        "Could't Contact the Sever");
                // A failed request falls back to whatever was cached for the same path.
                loadDescriptionFromCache();
                loading.setVisibility(View.GONE);
            }
        });
        // Caching the response is what gives loadDescriptionFromCache something to read later.
        jsonObjReq.setShouldCache(true);
        // A timeout of 500000 ms, about 8 minutes 20 seconds, with zero retries, so the request is
        // sent only once.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(500000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }

    /**
     * Reads the description view's current text, so once the server text has loaded, that is what
     * it speaks. QUEUE_FLUSH drops anything still queued. The utterance id is what makes the
     * engine call the completion listener, and the stream parameter plays the speech on the alarm
     * stream at alarm volume.
     */
    private void speakOut() {
        HashMap<String, String> myHashAlarm = new HashMap<String, String>();
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager
                .STREAM_ALARM));
        myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,

                "SPEAK COMPLETE");

        String text = tvDescriptionDesc.getText().toString();

        tts.speak(text, TextToSpeech.QUEUE_FLUSH, myHashAlarm);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_description, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_aboutUs:
                Intent i = new Intent(getActivity(), AboutUs.class);
                startActivity(i);
                break;
            case R.id.menu_speak:
                // While speech is running this item does nothing. The flag is cleared by the stop
                // button or by the completion callback.
                if (!isSpeaking) {
                    isSpeaking = true;
                    btStopSpeaking.setVisibility(View.VISIBLE);
                    speakOut();
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Missing data or no support for English only raises an alert, and nothing here
            // disables the speak item.
            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                MyFunctions.croutonAlert(getActivity(),
                        "This Language is not supported");

            }

        } else {
            MyFunctions.croutonAlert(getActivity(),
                    "UnSupported Speech Function");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btRegister:
                new AlertDialog.Builder(getActivity())
                        .setTitle("Confirm Registration")
                        .setMessage(
                                "Are you sure you want to register for the competition "
                                        + title + "?")
                        .setPositiveButton(android.R.string.yes,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        {

                                            try {
                                                // The closing date is compared with today's date, so
                                                // registration stays open to the end of that day.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                                // Parsing reads a leading yyyy-MM-dd and ignores any
                                                // text after it. An empty or malformed value lands
                                                // in the ParseException branch.
                                                Date closingDate = sdf.parse(registration_closing_date);
                                                // Formatting and then parsing today drops the time
                                                // and gives today's midnight. A closing date equal
                                                // to today is not before it, so registration goes
                                                // ahead, while yesterday's date is before it and
                                                // closes registration.
                                                if (!closingDate.before(sdf.parse(sdf.format(new Date())))) {
                                                    // With no network, confirming does nothing at all.
                                                    if (MyFunctions.isNetworkAvailable(getActivity()))
                                                        registerForCompetition();
                                                } else {

                                                    MyFunctions.toastShort(getActivity(), "Registration is closed");
                                                }
                                            } catch (ParseException e) {
                                                MyFunctions.toastShort(getActivity(), "Invalid Last Date of registration");

                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                })
                        .setNegativeButton(android.R.string.no,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // do nothing
                                    }
                                }).show();
                break;
            // Stops speech at once and resets the flag, so the speak item works again.
            case R.id.btStopSpeaking:
                btStopSpeaking.setVisibility(View.GONE);
                isSpeaking = false;
                if (tts != null)
                    tts.stop();
                break;

        }
    }

    /**
     * Posts competition_id and student_id. The server's message is shown whether or not it reports
     * success, and the button is disabled only on success. A failed request reloads the
     * description from cache, the same fallback the detail request uses.
     */
    private void registerForCompetition() {
        loading.setVisibility(View.VISIBLE);
        String url = "";
        if (getActivity() != null)
            url = getActivity().getResources().getString(R.string.base_url);

        Map<String, String> params = new HashMap<String, String>();
        params.put("competition_id", competitionId);
        params.put("student_id", student_id);


        CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(
                Request.Method.POST, url + "registerCompetition.php", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject jsonObject) {
                MyFunctions.sop(jsonObject.toString());
                loading.setVisibility(View.GONE);


                try {
                    boolean success = jsonObject.getBoolean("success");
                    String message = jsonObject.getString("message");
                    MyFunctions.toastShort(getActivity(), message);
                    if (success)
                        btRegister.setEnabled(false);

                } catch (JSONException e) {
                    MyFunctions.toastShort(getActivity(), "Bad Response from server");
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("volley", "Error: " + error.getMessage());
                MyFunctions.croutonAlert(getActivity(),
                        "Could't Contact the Sever");
                loadDescriptionFromCache();
                loading.setVisibility(View.GONE);
            }
        });
        jsonObjReq.setShouldCache(true);
        // Uses the same single-attempt policy with a 500000 ms timeout as the detail request.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(500000, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjReq.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonObjReq);

    }
}
