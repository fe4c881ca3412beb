/*
 * Compile-time constants grouped into nested interfaces: the web service address, fixed request
 * credentials and settings, and the intent action and extra keys. Classes that implement
 * Constants, such as CloudService, can name these groups directly (for example Configs.UID)
 * without a prefix.
 */
package com.ixvonia.springboard.homesnap.constants;

public interface Constants {

    interface Urls {
        // URL of web service
        String SERVER_URL = "https://gps.service.example";
        /**
         * Joined at compile time; CloudService appends the query string to this.
         */
        String URL_SITEX = SERVER_URL + "/services/sitex.ashx";
    }

    interface Configs {
        boolean DEBUG = false;
        /**
         * Used by LocationUtil for its degree and radian conversions.
         */
        double PIE = Math.PI;
        /**
         * LocationUtil divides a distance by this to get an angle in radians, so distances must
         * use the same unit.
         */
        double EARTH_RADIUS = 6372797.6;
        String UID = "android@user.example";
        String PASSWORD = "YOUR_PASSWORD";
        String OID = "1254";
        String AID = "YOUR_AID";
        String P = "a";
        String V = "1.1";
        /**
         * Sent as a string in the "radius" query parameter.
         */
        String RADIUS = ".25";
    }

    interface Prefs {

    }

    interface Actions {
        String INTENT_ACTION_SITEX = "com.app.homesnap.intent.action.sitex";
    }

    interface Extras {
        String EXTRA_MESSENGER = "com.app.homesnap.intent.extras.messenger";
        String EXTRA_RESPONSE = "com.app.homesnap.intent.extras.response";
        String EXTRA_PATH = "com.app.homesnap.intent.extras.path";
        String EXTRA_LAT = "com.app.homesnap.intent.extras.lat";
        String EXTRA_LNG = "com.app.homesnap.intent.extras.lng";
        String EXTRA_RADIUS = "com.app.homesnap.intent.extras.radius";
    }

}
