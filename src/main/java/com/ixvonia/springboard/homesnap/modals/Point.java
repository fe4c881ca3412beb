/*
 * Immutable latitude/longitude pair; both values are fixed by the constructor.
 */
package com.ixvonia.springboard.homesnap.modals;

/**
 * A latitude/longitude pair in degrees.
 */
public class Point {

    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
