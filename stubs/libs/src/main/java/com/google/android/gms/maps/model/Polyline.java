// Stand-in for a Google Maps polyline, written for this project: its points and the map view that draws it.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final View view;
    private final List<LatLng> points;

    public Polyline(View view, List<LatLng> points) {
        this.view = view;
        this.points = points;
    }

    /** Takes the line off its map; does nothing once the map was cleared. */
    public void remove() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public List<LatLng> getPoints() {
        return new ArrayList<LatLng>(points);
    }
}
