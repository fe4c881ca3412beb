/*
 * Reads and writes string values in the private SharedPreferences file named UserData. Values
 * written by writePreferences are read back by getPreference under the same key.
 */
package com.ixvonia.springboard.utilities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;

public class Preferences {

    @SuppressLint("CommitPrefEdits")
    public static void writePreferences(Context ctx, HashMap<String, String> data) throws Exception {
        SharedPreferences preferences = ctx.getSharedPreferences("UserData", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        Set<String> keys = data.keySet();
        String value = "";

        for (String key : keys) {
            value = data.get(key);
            editor.putString(key, value);
        }

        // commit writes synchronously before returning, so every entry of the map is saved in one
        // batch; an empty map commits no changes.
        editor.commit();
    }

    public static String getPreference(Context ctx, String key) throws Exception {
        SharedPreferences preferences = ctx.getSharedPreferences("UserData", Activity.MODE_PRIVATE);

        // Returns null when the key has never been written.
        return preferences.getString(key, null);
    }

}
