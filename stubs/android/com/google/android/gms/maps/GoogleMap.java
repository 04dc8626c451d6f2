package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.MarkerOptions;

/** Stand-in for Google Maps' GoogleMap: each marker added shows as a line of the map's view. */
public final class GoogleMap {

    private final TextView view;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        if (view.length() > 0) view.append("\n");
        view.append(options.getTitle() + " (" + options.getPosition().latitude + ", " + options.getPosition().longitude + ")");
    }

    /** No map is drawn, so there is no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }
}
