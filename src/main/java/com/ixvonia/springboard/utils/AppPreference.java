/*
 * Each instance opens the same private preferences file, so a value written through one instance
 * is read by all. String fields go through get and put under fixed keys. isLogin and
 * isNotesChanged are booleans that read false until set. Every write commits before returning.
 */
package com.ixvonia.springboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's profile, kept in SharedPreferences so every screen (and worker thread)
 * that makes a new instance reads the same values. Unset strings read as "".
 */
public class AppPreference {

    /**
     * Renaming this would open a new, empty file, and stored values would read as unset.
     */
    private static final String PREFS_NAME = "AppPreference";

    private final SharedPreferences prefs;

    public AppPreference(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key reads as "", not null, so callers can compare text without a null check.
        return prefs.getString(key, "");
    }

    private void put(String key, String value) {
        // commit() writes on the calling thread and returns once done, so a read right after sees
        // the value; the thread blocks while it writes.
        prefs.edit().putString(key, value).commit();
    }

    public void setIsLogin(boolean isLogin) {
        // A boolean stored under its own key, apart from the string keys.
        prefs.edit().putBoolean("isLogin", isLogin).commit();
    }

    public boolean getIsNotesChanged() {
        // False until setIsNotesChanged(true) has been committed.
        return prefs.getBoolean("isNotesChanged", false);
    }

    public void setIsNotesChanged(boolean isNotesChanged) {
        prefs.edit().putBoolean("isNotesChanged", isNotesChanged).commit();
    }

    /**
     * Keys are case-sensitive: reading "Id" finds only what setId wrote.
     */
    public String getId() { return get("Id"); }
    public void setId(String value) { put("Id", value); }

    public String getFirstName() { return get("FirstName"); }
    public void setFirstName(String value) { put("FirstName", value); }

    public String getLastName() { return get("LastName"); }
    public void setLastName(String value) { put("LastName", value); }

    public String getProfileImage() { return get("ProfileImage"); }
    public void setProfileImage(String value) { put("ProfileImage", value); }

    public String getCompany() { return get("Company"); }
    public void setCompany(String value) { put("Company", value); }

    public String getEmail() { return get("Email"); }
    public void setEmail(String value) { put("Email", value); }

    public String getCredits() { return get("Credits"); }
    public void setCredits(String value) { put("Credits", value); }

    public String getApiKey() { return get("ApiKey"); }
    /**
     * Stored under "ApiKey"; a different spelling elsewhere would be a different key.
     */
    public void setApiKey(String value) { put("ApiKey", value); }

    public String getUserName() { return get("UserName"); }
    public void setUserName(String value) { put("UserName", value); }

    public String getAddress() { return get("Address"); }
    public void setAddress(String value) { put("Address", value); }

    public String getCity() { return get("City"); }
    public void setCity(String value) { put("City", value); }

    public String getState() { return get("State"); }
    public void setState(String value) { put("State", value); }

    public String getZip() { return get("Zip"); }
    public void setZip(String value) { put("Zip", value); }

    public String getPhoto() { return get("Photo"); }
    public void setPhoto(String value) { put("Photo", value); }

    public String getPhone() { return get("Phone"); }
    public void setPhone(String value) { put("Phone", value); }

    public String getFax() { return get("Fax"); }
    public void setFax(String value) { put("Fax", value); }

    public String getPassword() { return get("Password"); }
    public void setPassword(String value) { put("Password", value); }
}
