/*
 * Wraps the map view that the base fragment creates in a MapWrapperLayout and returns the wrapper
 * as the fragment's view. Listeners can be set before or after the view exists. Each setter stores
 * its listener and passes it on at once if the wrapper is built, and onCreateView applies whatever
 * was stored.
 */
package com.ixvonia.springboard.helper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of the drawing screens: its map sits in a MapWrapperLayout, so the screens get
 * every touch on the map through the listeners set here.
 */
public class MySupportMapFragment extends SupportMapFragment {

    /**
     * Null until onCreateView runs; a new wrapper is made each time the view is recreated.
     */
    private MapWrapperLayout mapWrapperLayout;
    private MapWrapperLayout.OnDragListener onDragListener;
    private MapWrapperLayout.OnTouchListener onTouchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        mapWrapperLayout = new MapWrapperLayout(getActivity());
        mapWrapperLayout.addView(mapView);
        // Applies listeners that were set before the view existed; a listener never set passes
        // null.
        mapWrapperLayout.setOnDragListener(onDragListener);
        mapWrapperLayout.setOnTouchListener(onTouchListener);
        return mapWrapperLayout;
    }

    public void setOnDragListener(MapWrapperLayout.OnDragListener listener) {
        onDragListener = listener;
        // Before onCreateView, only the stored field is updated and the wrapper picks it up later.
        if (mapWrapperLayout != null) {
            mapWrapperLayout.setOnDragListener(listener);
        }
    }

    public void setOnTouchListener(MapWrapperLayout.OnTouchListener listener) {
        onTouchListener = listener;
        if (mapWrapperLayout != null) {
            mapWrapperLayout.setOnTouchListener(listener);
        }
    }
}
