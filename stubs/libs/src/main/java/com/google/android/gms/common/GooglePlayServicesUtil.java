// Stand-in for Google Play services, written for this project: the services always count as present.
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    /** Returns 0, the success code. */
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
