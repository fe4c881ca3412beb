/*
 * Geographic helpers: find the nearest of several string-coordinate points, and compute a
 * destination point on a sphere from a start point, an angle and a distance.
 */
package com.ixvonia.springboard.homesnap.utils;

import android.location.Location;

import com.ixvonia.springboard.homesnap.constants.Constants;
import com.ixvonia.springboard.homesnap.modals.LocationM;
import com.ixvonia.springboard.homesnap.modals.Point;

import java.util.List;

/**
 * Location specific utility.
 */
public class LocationUtil {

    /**
     * Linear scan that keeps the first point with the smallest distance, so on a tie the earlier
     * point wins. An empty list returns null. A coordinate that does not parse throws
     * NumberFormatException to the caller.
     */
    public static LocationM getNearest(Location location, List<LocationM> points) {
        LocationM nearestLocation = null;
        // Starting at the largest float means the first point always becomes the first candidate.
        float nearest = Float.MAX_VALUE;

        for (LocationM point : points) {
            // A temporary Location is built only to call distanceTo; its provider name is unused.
            Location loc = new Location("");
            loc.setLatitude(Double.parseDouble(point.getLat()));
            loc.setLongitude(Double.parseDouble(point.getLon()));
            float distance = loc.distanceTo(location);
            if (distance < nearest) {
                nearest = distance;
                nearestLocation = point;
            }
        }

        return nearestLocation;
    }

    public static Point getLocation(double lat, double lng, double bearingDeg, double distance) {
        lat = Deg_to_Rad(lat);
        lng = Deg_to_Rad(lng);
        // Angular distance in radians; for example, a distance equal to EARTH_RADIUS gives 1
        // radian.
        double distanceRad = distance / Constants.Configs.EARTH_RADIUS;
        // Spherical destination formula; lat and lng are in radians here, and the result is
        // converted back to degrees below.
        double lat2 = Math.asin(Math.sin(lat) * Math.cos(distanceRad) + Math.cos(lat) * Math.sin(distanceRad) * Math.cos(bearingDeg));
        double lng2 = lng + Math.atan2(Math.sin(bearingDeg) * Math.sin(distanceRad) * Math.cos(lat), Math.cos(distanceRad) - Math.sin(lat) * Math.sin(lat2));
        lat2 = Rad_to_Deg(lat2);
        lng2 = Rad_to_Deg(lng2);
        return new Point(lat2, lng2);
    }

    public static double Deg_to_Rad(double a) {
        // Example: 180 gives PIE, and 90 gives PIE/2.
        return (a * Constants.Configs.PIE) / 180.0;
    }

    public static double Rad_to_Deg(double a) {
        return (a * 180.0) / Constants.Configs.PIE;
    }

}
