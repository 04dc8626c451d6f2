/*
 * Shows one selected thought. The heading, date and a first description come from shared
 * preferences. The full description is then fetched from the server, or read from the Volley cache
 * when offline or when the request fails, and parsed into the description view. ButterKnife binds
 * the views in onCreateView, before onActivityCreated uses them. A TextToSpeech engine is created
 * in initialize, configured in onInit and reads the description aloud from the speak menu item.
 * The menu, the stop button and the completion callback keep isSpeaking and the stop button's
 * visibility in step, and onDestroy stops and releases the engine.
 */
package com.normenia.todaysthoughts;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThoughtsDetailsFragment extends Fragment implements TextToSpeech.OnInitListener, View.OnClickListener {
    @BindView(R.id.tvHeadingDesc)
    TextView tvHeadingDesc;
    @BindView(R.id.tvDateDesc)
    TextView tvDateDesc;
    @BindView(R.id.tvDescriptionDesc)
    TextView tvDescriptionDesc;
    @BindView(R.id.tvLinkDesc)
    TextView tvLinkDesc;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.btStopSpeaking)
    ImageView btStopSpeaking;
    @BindView(R.id.loading)
    ProgressBar loading;
    /**
     * thoughtId comes from shared preferences in initialize and is appended to the details request
     * and the cache lookup path.
     */
    String title, desc, thoughtId;
    String date;
    /**
     * Holds the last description parsed from a successful response; it starts empty, so an empty
     * parameters array shows an empty description.
     */
    String server_desc = "";
    private TextToSpeech tts;
    /**
     * True from the speak menu item until the stop button or the utterance-completed callback
     * clears it; it guards against starting a second utterance.
     */
    boolean isSpeaking = false;

    /**
     * Stopping before shutdown ends any speech in progress, so audio does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu is not called, and the speak item would
        // never appear.
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.news_details, container, false);
        // Fills the @BindView fields; they stay null until this runs, so every method that touches
        // a view depends on onCreateView having run first.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the listener is set below, because tts is null until initialize creates
        // it.
        initialize();

        tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {

            @Override
            public void onUtteranceCompleted(final String utteranceId) {
                // The completion callback may arrive off the main thread, so the view and flag
                // changes are posted to the UI thread.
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
        tvLink.setOnClickListener(this);
        if (MyFunctions.isNetworkAvailable(getActivity())) {
            loadDescriptionFromServer();
        } else {
            loadDescriptionFromCache();

        }

    }

    private void initialize() {
        // A view created again (back from the back stack) gets a new engine, so the old one is released.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(getActivity(), this);
        thoughtId = MyFunctions.getSharedPrefs(getActivity(), "selectedNewsId", "0");
        tvHeadingDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedHeading", "Heading"));
        tvDescriptionDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDescription", "Description"));
        tvDateDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDate", "" + new Date()));
        // The font is loaded from assets each time the view is built, and is applied to the three
        // preference-filled text views only.
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova_Light.otf");
        tvHeadingDesc.setTypeface(font);
        tvDateDesc.setTypeface(font);
        tvDescriptionDesc.setTypeface(font);
    }

    private void setDataToTextView(final JSONObject jsonObject) {

        try {
            boolean success = jsonObject.getBoolean("success");
            // message is read before success is checked, so a response without "message" goes to
            // the JSONException branch even when success is true.
            String message = jsonObject.getString("message");
            if (success) {
                JSONArray array = jsonObject.getJSONArray("parameters");
                // Each element overwrites server_desc, so with several entries only the last
                // description is shown.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    server_desc = object.getString("description");
                }
                tvDescriptionDesc.setText(server_desc);
            } else {
                MyFunctions.croutonAlert(getActivity(), message);
            }
        } catch (JSONException e) {
            MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
            e.printStackTrace();
        }
    }

    private void loadDescriptionFromCache() {
        // Reads nothing unless a cache entry exists for this thought's relative request path; a
        // null parse result is reported as an empty cache through the NullPointerException catch.
        if (MyFunctions.chechVolleyCacheByUrl(getActivity(), "TodayThoughtDetails.php?todaysId=" + thoughtId) != null)
            try {
                setDataToTextView(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), "TodayThoughtDetails.php?todaysId=" + thoughtId));
            } catch (NullPointerException e) {
                MyFunctions.toastShort(getActivity(), "No Data in Cache");
            }
    }

    private void loadDescriptionFromServer() {
        loading.setVisibility(View.VISIBLE);
        CustomJsonObjRequest request = new CustomJsonObjRequest(Request.Method.GET, getResources().getString(R.string.base_url) + "TodayThoughtDetails.php?todaysId=" + thoughtId, null,
                new Response.Listener<JSONObject>() {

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
                MyFunctions.croutonAlert(getActivity(), "Could't Contact the Sever");
                // A failed request falls back to any cached copy, so the user may still see an
                // older description.
                loadDescriptionFromCache();
                loading.setVisibility(View.GONE);
            }
        });
        // Keeps the response eligible for Volley's cache, so the cache path has something to read
        // on a later offline visit.
        request.setShouldCache(true);
        // A 500000 ms timeout with 0 retries: one attempt that may wait up to 500 seconds before
        // the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_description, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case R.id.menu_speak:
                // A second tap while speaking is ignored; the superclass call below still runs for
                // every item.
                if (!isSpeaking) {
                    isSpeaking = true;
                    btStopSpeaking.setVisibility(View.VISIBLE);
                    speakOut();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void speakOut() {
        HashMap<String, String> params = new HashMap<>();
        // Routes speech to the alarm stream, so the alarm volume, not the media volume, controls
        // it.
        params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));
        // Setting an utterance id is what makes the engine report completion to the listener
        // registered in onActivityCreated.
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "SPEAK COMPLETE");
        String text = tvDescriptionDesc.getText().toString();
        int maxLength = 4000;
        // Below API 18 the platform cannot report a limit, so 4000 is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            maxLength = TextToSpeech.getMaxSpeechInputLength();
        }
        // Text of length maxLength or more is cut to its first maxLength - 1 characters; with the
        // 4000 default, a 4000-character description is spoken as characters 0 to 3998.
        if (text.length() < maxLength) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
        } else {
            tts.speak(text.subSequence(0, maxLength - 1).toString(), TextToSpeech.QUEUE_FLUSH, params);
        }
    }

    @Override
    public void onInit(final int status) {
        // Called asynchronously once the engine starts; speaking before this point depends on the
        // engine having finished its setup.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                MyFunctions.croutonAlert(getActivity(), "This Language is not supported");
            }

        } else {
            MyFunctions.croutonAlert(getActivity(), "UnSupported Speech Function");
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.btStopSpeaking:
                btStopSpeaking.setVisibility(View.GONE);
                isSpeaking = false;
                // Only the current utterance is stopped; the engine stays alive for the next speak
                // request.
                if (tts != null) {
                    tts.stop();
                }
                break;
            case R.id.tvLink:
                String url = tvLink.getText().toString();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;
                Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
                openURL.setData(Uri.parse(url));
                startActivity(openURL);
                break;
        }
    }

}
