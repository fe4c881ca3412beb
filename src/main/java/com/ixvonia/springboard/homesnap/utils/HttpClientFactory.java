package com.ixvonia.springboard.homesnap.utils;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Makes the HTTP client of CloudService. It is called from the service's constructor, before the
 * context is attached, so it does not touch the context.
 */
public class HttpClientFactory {

    public static HttpClient getHttpClient(Context context) {
        return new DefaultHttpClient();
    }
}
