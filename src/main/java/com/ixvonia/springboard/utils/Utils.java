/*
 * Small helpers shared by screens: debug logging under one tag, short toasts, a blocking progress
 * dialog, and date reformatting.
 */
package com.ixvonia.springboard.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    private static final String TAG = "Springboard";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void displayToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns a dialog that is not shown yet; callers show it and may change the message.
     */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setIndeterminate(true);
        // Not cancelable, so the back key does not close it; callers must dismiss it themselves.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Turns a service date ("2016-05-12T10:20:30" or "20160512") into MM/dd/yyyy. Any other text
     * comes back unchanged.
     */
    public static String formateDate(String date) {
        // Null comes back as null.
        if (date == null) {
            return date;
        }
        String pattern;
        String text;
        // Only the first ten characters are parsed, so any time part is dropped:
        // "2016-05-12T10:20:30" becomes "05/12/2016".
        if (date.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            pattern = "yyyy-MM-dd";
            text = date.substring(0, 10);
        } else if (date.matches("\\d{8}")) {
            pattern = "yyyyMMdd";
            text = date;
        } else {
            return date;
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.US);
            // Strict parsing rejects impossible dates such as "2016-02-30", which then come back
            // unchanged.
            in.setLenient(false);
            return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(in.parse(text));
        } catch (ParseException e) {
            return date;
        }
    }
}
