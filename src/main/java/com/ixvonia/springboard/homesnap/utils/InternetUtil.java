/*
 * Helpers for building request URLs and checking connectivity.
 */
package com.ixvonia.springboard.homesnap.utils;

import android.content.Context;

import com.ixvonia.springboard.utils.NetworkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class InternetUtil {

    /**
     * "?k1=v1&k2=v2" with keys and values URL-encoded, ready to append to a path.
     */
    public static String buildUrlParams(Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : parameters.entrySet()) {
                // The first pair gets "?" and the rest "&"; an empty map gives "", so nothing is
                // appended to the path.
                query.append(query.length() == 0 ? "?" : "&");
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=");
                // A null value becomes an empty one: {a=null} gives "?a=". Spaces encode as "+".
                query.append(entry.getValue() == null ? "" : URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.hasActiveInternet(context);
    }
}
