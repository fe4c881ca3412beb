// Stand-in for a Google Maps polyline, written for this project: the map view that draws it.
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Polyline {
    private final View view;

    public Polyline(View view) {
        this.view = view;
    }

    /** Takes the line off its map; does nothing once the map was cleared. */
    public void remove() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
