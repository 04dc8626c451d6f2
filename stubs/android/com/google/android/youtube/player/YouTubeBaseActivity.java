package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube Android Player API's YouTubeBaseActivity (a video player, not rebuilt). */
public class YouTubeBaseActivity extends Activity {
}
