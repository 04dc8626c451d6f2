package com.google.android.youtube.player;

import android.app.Activity;
import android.app.Dialog;

/** Stand-in for the YouTube Android Player API's YouTubeInitializationResult. */
public enum YouTubeInitializationResult {
    SUCCESS;

    public boolean isUserRecoverableError() {
        return false;
    }

    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new Dialog(activity);
    }
}
