/*
 * Shows one article's details. initialize() fills the heading, description and date from shared
 * preferences. The server's JSON reply, or Volley's cached copy of it, then replaces the
 * description, link and image. The cache is used when no network is found or the request fails,
 * and both paths end in setDataToTextView. A TextToSpeech engine made in initialize() reads the
 * description aloud from the speak menu item. The menu handler, the stop click and the
 * utterance-completed listener keep isSpeaking and the stop button's visibility in step.
 */
package com.normenia.events;

import android.content.Intent;
import android.graphics.Paint;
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

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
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

/**
 * Serves as the engine's init listener through onInit and as the click listener for both the stop
 * button and the link text.
 */
public class ArticlesDetailsFragment extends Fragment implements TextToSpeech.OnInitListener, View.OnClickListener {

	/**
	 * Read from the selectedNewsId preference and appended to the ArticleDescription.php path, so
	 * the server request and the cache lookup use the same key.
	 */
	String articleId;
	private TextToSpeech tts;
	/**
	 * server_desc and link hold the values from the last article parsed out of a reply; onClick
	 * reads the link back from tvLink, not from this field.
	 */
	String server_desc = "", link, date, title, desc;
	/**
	 * Set by the speak menu item and cleared by the completion listener or the stop button; while
	 * true, further speak requests are ignored.
	 */
	boolean isSpeaking = false;

	@BindView(R.id.tvDateDesc) TextView tvDateDesc;
	@BindView(R.id.tvDescriptionDesc) TextView tvDescriptionDesc;
	@BindView(R.id.tvHeadingDesc) TextView tvHeadingDesc;
	@BindView(R.id.tvLink) TextView tvLink;
	@BindView(R.id.tvLinkDesc) TextView tvLinkDesc;
	
	@BindView(R.id.btStopSpeaking) ImageView btStopSpeaking;
	@BindView(R.id.ivImage) NetworkImageView ivImage;
	@BindView(R.id.loading) ProgressBar loading;
	/**
	 * Shared loader from the application singleton, handed to ivImage when the article image URL
	 * is set.
	 */
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without this, onCreateOptionsMenu is not called and the speak item never appears.
		setHasOptionsMenu(true);
		
		View view = inflater.inflate(R.layout.news_details, container, false);
		// Fills every @BindView field from the inflated layout; all later methods use these
		// fields, so they are set before onActivityCreated runs.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initialize() must run first: it creates tts, which gets its completion listener just
		// below, and it sets articleId, which both loaders need.
		initialize();
		ivImage.setDefaultImageResId(R.drawable.icon);
		tvLink.setOnClickListener(this);
		tvLink.setPaintFlags(tvLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Making the Link underlined

		// The engine may invoke this off the main thread, so the view change and flag reset are
		// posted to the UI thread. It fires only for utterances given an utterance id, which
		// speakOut supplies.
		tts.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {

			@Override
			public void onUtteranceCompleted(String utteranceId) {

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

		// When online, the server is tried first and the cache is read only on error; when
		// offline, the cache is read directly.
		if (MyFunctions.isNetworkAvailable(getActivity()))
			loadDescriptionFromServer();
		else
			loadDescriptionFromCache();

	}
	
	
	

	/**
	 * Builds a fresh engine, whose onInit arrives later, and shows the preference values as
	 * placeholders until a reply replaces the description.
	 */
	private void initialize() {
		// A view created again (back from the back stack) gets a new engine, so the old one is released.
		if (tts != null)
			tts.shutdown();
		tts = new TextToSpeech(getActivity(), this);

		// articleId falls back to "0", and the date falls back to the current time as Date.toString()
		// text.
		articleId = MyFunctions.getSharedPrefs(getActivity(), "selectedNewsId", "0");
		tvHeadingDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedHeading", "Heading"));
		tvDescriptionDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDescription", "Description"));
		tvDateDesc.setText(MyFunctions.getSharedPrefs(getActivity(), "selectedDate", (new Date()) + ""));

		// Setting Font

		Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/ProximaNova_Light.otf");
		tvHeadingDesc.setTypeface(font);
		tvDateDesc.setTypeface(font);
		tvDescriptionDesc.setTypeface(font);

	}

	/**
	 * Expects success, message and a parameters array of objects with article_description,
	 * article_link and img_url. With success false, the message is shown as an alert. A missing
	 * key or wrong type throws JSONException during parsing, before any view is changed, and the
	 * generic alert is shown.
	 */
	private void setDataToTextView(JSONObject object) {
		try {
			boolean success = object.getBoolean("success");
			String message = object.getString("message");

			if (success == true) {
				JSONArray jsonArray = object.getJSONArray("parameters");
				String imageUrl = "";

				// Each entry overwrites the previous one, so with three entries only the third is
				// shown. With none, imageUrl stays empty while server_desc and link keep any
				// earlier values.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject article = jsonArray.getJSONObject(i);

					server_desc = article.getString("article_description");
					link = article.getString("article_link");
					imageUrl = article.getString("img_url");
				}

				ivImage.setVisibility(View.VISIBLE);
				ivImage.setImageUrl(imageUrl, imageLoader);

				tvDescriptionDesc.setText(server_desc);

				// "#" or no link at all means there is no link, so the link views are left unchanged.
				if (link != null && !link.equals("#")) {
					tvLink.setText(link);
					tvLink.setVisibility(View.VISIBLE);
					tvLinkDesc.setVisibility(View.VISIBLE);

				}

			} else
				MyFunctions.croutonAlert(getActivity(), message);

		}

		catch (JSONException e) {
			MyFunctions.croutonAlert(getActivity(), "Bad Response From Server");
			e.printStackTrace();
		}

	}

	private void loadDescriptionFromCache() {

		// The lookup uses the same relative path as loadDescriptionFromServer; with no entry,
		// nothing changes and the preference text stays on screen.
		Cache.Entry entry = MyFunctions.chechVolleyCacheByUrl(getActivity(), "ArticleDescription.php?articleId=" + articleId);

		if (entry != null)
			try {
				// If the parsed entry is null, setDataToTextView throws NullPointerException on
				// its first read, which the catch below turns into a toast.
				setDataToTextView(MyFunctions.getVolleyCacheEntryByUrl(getActivity(), "ArticleDescription.php?articleId=" + articleId));

			}

			catch (NullPointerException e) {
				MyFunctions.toastShort(getActivity(), "No Data in Cache");
			}

	}

	private void loadDescriptionFromServer() {
		
		// Hidden again in both the success and error listeners.
		loading.setVisibility(View.VISIBLE);

		CustomJsonObjRequest jsonObjReq = new CustomJsonObjRequest(Method.GET, getResources().getString(R.string.base_url) + "ArticleDescription.php?articleId=" + articleId,
				null, new Response.Listener<JSONObject>() {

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
						// After a failed request, falls back to the last cached reply for this
						// article, if there is one.
						loadDescriptionFromCache();
						loading.setVisibility(View.GONE);
					}
				});

		// Caching the reply lets loadDescriptionFromCache show it later. It looks the entry up by
		// the same path and articleId.
		jsonObjReq.setShouldCache(true);
		// A 500000 ms timeout with zero retries: a slow server is waited on once rather than the
		// request being sent again.
		jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(500000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		// Adding request to request queue
		AppController.getInstance().addToRequestQueue(jsonObjReq);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.news_description, menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.menu_speak:

			// The flag blocks a second start while speech is running.
			if (!isSpeaking) {

				isSpeaking = true;
				btStopSpeaking.setVisibility(View.VISIBLE);
				speakOut();
			}

			break;

		}
		// The speak item still falls through to the superclass, whose default result for it is
		// false.
		return super.onOptionsItemSelected(item);
	}

	private void speakOut() {
		
		
		HashMap<String, String> map = new HashMap<String, String>();
		// Speech plays on the alarm stream. The utterance id is what lets the completion listener
		// fire.
		map.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));
		map.put( TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,  "SPEAK COMPLETE"); 

		String text = tvDescriptionDesc.getText().toString();
		
		
		// Before API 18 the engine limit cannot be queried, so 4000 is assumed.
		int max_length = 4000;
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			
			max_length = TextToSpeech.getMaxSpeechInputLength();
		}
		

		// With a limit of 4000, a 3999-character description is spoken whole. A 5000-character one
		// is cut to its first 3999 characters, as is one of exactly 4000.
		if (text.length() < max_length)
			tts.speak(text, TextToSpeech.QUEUE_FLUSH, map);
		else																// Text beyond the engine's maximum input length is cut off
			tts.speak(text.subSequence(0, max_length - 1).toString(), TextToSpeech.QUEUE_FLUSH, map);

	}

	// TextToSpeech listener method

	@Override
	public void onInit(int status) {
		// Runs once the engine built in initialize() has bound; the language can only be set after
		// this succeeds.
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.ENGLISH);

			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
				MyFunctions.croutonAlert(getActivity(), "This Language is not supported");

			}

		} else {
			MyFunctions.croutonAlert(getActivity(), "UnSupported Speech Function");
		}

	}
	// *** CLICK LISTENER METHOD *** //

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.btStopSpeaking:

			// Hides the button and clears the flag directly, since stopping speech does not go
			// through the completion path above.
			btStopSpeaking.setVisibility(View.GONE);
			isSpeaking = false;
			if (tts != null)
				tts.stop();

			break;

		case R.id.tvLink:

			
			String link = tvLink.getText().toString();

			if (!link.startsWith("http://") && !link.startsWith("https://"))
				link = "http://" + link;

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(link));
			startActivity(i);

			break;

		}

	}

}
