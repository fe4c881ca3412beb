package com.ixvonia.springboard.models;

import java.io.Serializable;

/**
 * One point of a drawn farm or of a geocoded address, with latitude and longitude kept as text.
 */
public class LatLongData implements Serializable {

    private static final long serialVersionUID = 1L;
    private String mLat;
    private String mLong;

    public LatLongData() {
    }

    public LatLongData(String lat, String lng) {
        this.mLat = lat;
        this.mLong = lng;
    }

    public String getmLat() {
        return mLat;
    }

    public void setmLat(String mLat) {
        this.mLat = mLat;
    }

    public String getmLong() {
        return mLong;
    }

    public void setmLong(String mLong) {
        this.mLong = mLong;
    }
}
