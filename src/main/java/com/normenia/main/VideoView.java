/*
 * Plays one YouTube video full screen, taking its id from the video_id intent extra and the
 * developer key from a string resource. onCreate starts player initialization, whose callback
 * either loads the video or reports failure. A recoverable failure shows the library's dialog, and
 * when that returns, initialization is retried with the same key. Without the extra, only a toast
 * appears and the player is never initialized.
 */
package com.normenia.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.futuristicschools.teqidea.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoView extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	private static final int RECOVERY_DIALOG_REQUEST = 1;
	private YouTubePlayerView youTubeView;
	String video_id, dev_key;
	String video_title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);// request full screen
		// Title removal must come before setContentView, because Android rejects window features
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_view);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// FLAG_SECURE keeps the window out of screenshots and non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
					WindowManager.LayoutParams.FLAG_SECURE);
		}
		if (getIntent().hasExtra("video_id")) {
			this.video_id = getIntent().getStringExtra("video_id");
			youTubeView = findViewById(R.id.youtube_view);
			// Initializing video player with developer key
			this.dev_key = getString(R.string.google_api_key);
			youTubeView.initialize(dev_key, this);

		} else {
			Toast.makeText(this, "No video id supplied", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult result) {
		if (result.isUserRecoverableError()) {
			result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
		} else {
			String errorMessage = String.format(
					getString(R.string.error_player), result.toString());
			Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer youTubePlayer, boolean wasRestored) {
		// A restored player already holds its video, so loading it again is skipped.
		if (!wasRestored) {
			youTubePlayer.loadVideo(video_id);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == RECOVERY_DIALOG_REQUEST) {
			// Any result code triggers the retry, since only the request code is checked.
			getYouTubePlayerProvider().initialize(dev_key, this);
		}
	}

	private YouTubePlayer.Provider getYouTubePlayerProvider() {
		return (YouTubePlayerView) findViewById(R.id.youtube_view);
	}
}
