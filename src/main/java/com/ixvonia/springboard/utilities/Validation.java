/*
 * Decides from the Wi-Fi and mobile network states whether the device has usable internet. A
 * connected Wi-Fi link wins. Otherwise a connected mobile link counts only if its type is neither
 * EDGE nor GPRS, and with no connection at all the result is false.
 */
package com.ixvonia.springboard.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Validation {

    public static boolean isInternetConn(Context ctx) {
        ConnectivityManager conectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On a device without Wi-Fi or mobile hardware getNetworkInfo returns null; that network
        // counts as disconnected.
        NetworkInfo wifiInfo = conectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = conectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;

        boolean internet = false;

        // Wi-Fi is checked first, so a connected Wi-Fi returns true without consulting the
        // telephony service.
        if (wifi == NetworkInfo.State.CONNECTED) {
            internet = true;

        } else if (mobile == NetworkInfo.State.CONNECTED) {

            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            int mobileNetworkType = telephonyManager.getNetworkType();

            // EDGE and GPRS links count as no internet even while connected. A phone on GPRS with
            // Wi-Fi off returns false, while any other mobile type, including an unknown type,
            // returns true.
            if (mobileNetworkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || mobileNetworkType == TelephonyManager.NETWORK_TYPE_GPRS) {
                internet = false;

            } else {
                internet = true;
            }

        } else {
            internet = false;
        }

        return internet;
    }

}
