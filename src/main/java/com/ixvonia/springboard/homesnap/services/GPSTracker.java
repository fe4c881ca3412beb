/*
 * Registers itself for updates from every enabled provider, GPS then network, and seeds its
 * position from the first last-known fix it finds. Each later update replaces that position. The
 * getters read the latest position and return 0 while none is known, so callers check
 * canGetLocation first. showSettingsAlert lets the user open the system location settings.
 */
package com.ixvonia.springboard.homesnap.services;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Follows the device position: the last known fix of the GPS or network provider at start, then
 * each update while the screen that made it is alive.
 */
public class GPSTracker implements LocationListener {

    /**
     * Asks for updates at most about once a second, and only after a move of at least one metre.
     */
    private static final long MIN_TIME_MS = 1000;
    private static final float MIN_DISTANCE_M = 1;

    private final Context context;
    private Location location;

    public GPSTracker(Context context) {
        this.context = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS is tried first, so its last-known fix wins when both providers have one.
        String[] providers = { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
        for (String provider : providers) {
            // A disabled provider is skipped entirely; if both are off, no updates are registered
            // and location stays null.
            if (manager.isProviderEnabled(provider)) {
                manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                // Keeps the first non-null fix. A provider without a last-known fix leaves
                // location null for the next provider to fill.
                if (location == null) {
                    location = manager.getLastKnownLocation(provider);
                }
            }
        }
    }

    /**
     * True once a position is known.
     */
    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        // 0 is also a real coordinate, so a 0 result alone does not prove there is no fix; use
        // canGetLocation.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    /**
     * The direction the device moves or faces, in radians as LocationUtil.getLocation takes it.
     */
    public double getBearing() {
        // Location.getBearing gives degrees clockwise from north; for example, 90 becomes about
        // 1.5708 here.
        return location != null ? Math.toRadians(location.getBearing()) : 0;
    }

    /**
     * Asks the user to turn on location in the system settings.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("Location is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog without changing any setting.
                        dialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each update replaces the stored fix, whichever provider sent it.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
