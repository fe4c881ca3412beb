/*
 * Helpers that set or clear an EditText's error text from a string resource id, and that check
 * emails and matching passwords. The validation methods record their result as the field's error,
 * and isErrorPresent then reads that error back, so it must run after them.
 */
package com.ixvonia.springboard.homesnap.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

/**
 * Utility class that bundles input validation methods.
 */
public class ValidationUtil {

    /**
     * True when the field currently shows a non-empty error, whatever set it.
     */
    public static boolean isErrorPresent(EditText edittext) {
        if (TextUtils.isEmpty(edittext.getError()))
            return false;
        return true;
    }

    public static void emptyValidation(Context mContext, EditText edittext, int errorMsg) {
        String msgError = mContext.getResources().getString(errorMsg);
        // Only zero-length text fails, so text made only of spaces passes.
        if (TextUtils.isEmpty(edittext.getText().toString())) {
            edittext.setError(msgError);
        } else {
            edittext.setError(null);
        }
    }

    /**
     * Validates if the given input is a valid email address or not
     *
     * @param email
     * @return true if valid else false
     */
    public final static boolean isValidEmail(CharSequence email) {

        try {
            // A null email makes the matcher throw NullPointerException, which is caught below and
            // returns false.
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (NullPointerException npe) {
            return false;
        }

    }

    public final static void emailValidation(Context mContext, EditText edittext, int errorMsg) {
        String email = edittext.getText().toString();
        boolean isValidEmail = false;
        try {
            // Same pattern check as isValidEmail, applied to the field's current text.
            isValidEmail = Patterns.EMAIL_ADDRESS.matcher(email).matches();
        } catch (NullPointerException npe) {
            isValidEmail = false;
        }
        // A failed match sets the resource message as the error; a match clears any old error.
        if (isValidEmail == false) {
            String msgError = mContext.getResources().getString(errorMsg);
            edittext.setError(msgError);
        } else {
            edittext.setError(null);
        }
    }

    public final static void setErrorMessage(Context mContext, EditText edittext, int errorMsg) {
        // A null field is ignored, so callers can pass views that may not exist.
        if (edittext != null) {
            String msgError = mContext.getResources().getString(errorMsg);
            edittext.setError(msgError);
        }
    }

    public final static void clearError(EditText edittext) {
        if (edittext != null) {
            edittext.setError(null);
        }
    }

    public final static boolean isPasswordEqual(EditText edittext, EditText edittextConfirm) {

        // Returns false if either field is null or empty. Otherwise it is an exact, case-sensitive
        // string comparison.
        if (edittext != null && edittextConfirm != null) {
            String originalPwd = edittext.getText().toString();
            String confirmedPwd = edittextConfirm.getText().toString();

            if (!TextUtils.isEmpty(originalPwd) && !TextUtils.isEmpty(confirmedPwd)) {
                return originalPwd.equals(confirmedPwd);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
