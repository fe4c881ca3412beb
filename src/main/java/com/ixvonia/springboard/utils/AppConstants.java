package com.ixvonia.springboard.utils;

/**
 * Values shared between screens. mLatitude/mLongitude hold the device position once GetLocation
 * has one, else the default point the maps open on; NOTES holds the notes last saved on a record.
 */
public class AppConstants {

    public static double mLatitude = 47.0738756;
    public static double mLongitude = -122.8895;

    public static String NOTES = "";
}
