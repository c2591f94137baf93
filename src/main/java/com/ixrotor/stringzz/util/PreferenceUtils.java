/*
 * Reads and writes app settings and cached models in one private SharedPreferences file named
 * "app_defaults", which every method reaches through getPreferences. Primitive values are kept
 * under fixed keys or under keys the caller passes in. UserInfo and LatestAppVersionInfo are
 * stored as Gson JSON strings and parsed again on each read, and a Location is kept as a "lat,lon"
 * string. Writes use apply(), so they finish asynchronously, and each getter returns a fixed
 * default when its key is missing. Utils reads several of these entries, such as the language,
 * user info, release notes and feel list.
 */
package com.ixrotor.stringzz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

import com.ixrotor.stringzz.model.LatestAppVersionInfo;
import com.ixrotor.stringzz.model.UserInfo;
import com.google.gson.Gson;

/**
 * This class save user's information in Preferences
 */

public class PreferenceUtils {

    /**
     * Every accessor goes through this one file name and mode, so changing either would hide all
     * values stored earlier.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_defaults", Context.MODE_PRIVATE);
    }


    /**
     * Removes every key in the file, including token, language and cached user info, and returns
     * before the write reaches disk.
     */
    public static void clearPreferences(Context context) {
        getPreferences(context).edit().clear().apply();
    }


    public static String getLanguage(Context context) {
        // Falls back to "en" when nothing was saved; Utils compares this value with "nl" and "en"
        // to pick which text to show.
        String loadedLang = getPreferences(context).getString("app_language", "en");
        Log.e("PREFERENCES", "STORED_LANG : app_language : " + loadedLang);
        return loadedLang;
    }

    public static void saveLanguage(Context context, String lang) {
        Log.e("PREFERENCES", "SAVING : app_language : " + lang);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("app_language",
                lang);
        editor.apply();
    }

    public static int getNotifyMeStatus(Context context) {
        // Returns 1 until a value has been saved with saveNotifyMeStatus.
        return getPreferences(context).getInt("notify_me", 1);
    }

    public static void saveNotifyMeStatus(Context context, int val) {
        Log.e("PREFERENCES", "SAVING : notify_me : " + val);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("notify_me",
                val);
        editor.apply();
    }

    /**
     * Generic string writer under a key the caller chooses; saveLastLocation stores its "lat,lon"
     * text through it.
     */
    public static void saveStringToPreferences(Context context, String key, String value) {
        Log.e("PREFERENCES", "SAVING : " + key + " : " + value);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,
                value);
        editor.apply();
    }

    public static String getStringFromPreferences(Context context, String key) {
        // Returns null for a missing key, which getLastLocation checks before it parses anything.
        return getPreferences(context).getString(key, null);
    }


    public static void saveBooleanToPreferences(Context context, String key, boolean value) {
        Log.e("PREFERENCES", "SAVING : " + key + " : " + value);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,
                value);
        editor.apply();
    }

    public static boolean getBooleanFromPreferences(Context context, String key) {
        // Missing keys read as false; Utils keeps its location-updates flag here under
        // "location_updates".
        return getPreferences(context).getBoolean(key, false);
    }

    public static void savePushSettingsToPreferences(Context context, boolean isSubscribed) {
        Log.e("PREFERENCES", "SAVING : push_notification : " + isSubscribed);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("push_notification",
                isSubscribed);
        editor.apply();
    }

    public static void saveIntToPreferences(Context context, String key, int value) {
        Log.e("PREFERENCES", "SAVING : " + key + " : " + value);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key,
                value);
        editor.apply();
    }

    public static int getIntFromPrefereces(Context context, String key) {
        // Missing keys read as 0, which looks the same as a stored 0.
        return getPreferences(context).getInt(key, 0);
    }

    public static void saveTokenToPreferences(Context context, String value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token",
                value);
        editor.apply();
    }

    public static String getTokenFromPreferences(Context context) {
        // Returns null when no token has been saved.
        return getPreferences(context).getString("token", null);
    }


    public static void saveLastAlertTimeToPreferences(Context context, long value) {
        Log.e("PREFERENCES", "::last_alert_subscription::" + value);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("last_alert_subscription",
                value);
        editor.apply();
    }


    public static long getLastAlertTimeFromPreferences(Context context) {
        // Returns 0 when no time has been stored.
        return getPreferences(context).getLong("last_alert_subscription", 0l);
    }

    public static void saveFirebaseTokenToPreferences(Context context, String value) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("firebase_token",
                value);
        editor.apply();
    }

    public static String getFirebaseTokenFromPreferences(Context context) {
        return getPreferences(context).getString("firebase_token", null);
    }

    /**
     * Goes through the stored user JSON, so it returns null when no user has been saved.
     */
    public static String getPinFromPreferences(Context context) {
        String pin = null;

        UserInfo user = getUserInfoFromPreferences(context);
        if (user != null) {
            pin = getUserInfoFromPreferences(context).getPin();
        }
        return pin;
    }

    public static void saveLatestVersionReleaseInfoToPreferences(Context context, LatestAppVersionInfo info) {

        // A null info removes the key instead of storing JSON, so a later read returns null rather
        // than an empty model.
        if (info != null) {
            String stringInfo = new Gson().toJson(info);
            Log.e("PREFERENCES_SAVING", "::release_notes_model::" + stringInfo);
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("release_notes_model",
                    stringInfo);
            editor.apply();
        } else {
            Log.e("PREFERENCES_REMOVE", "::release_notes_model");
            SharedPreferences preferences = getPreferences(context);
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove("release_notes_model");
            editor.apply();
        }
    }

    public static LatestAppVersionInfo getLatestVersionReleaseInfoFromPreferences(Context context) {
        String stringInfo = getPreferences(context).getString("release_notes_model", null);
        LatestAppVersionInfo ava = null;
        if (stringInfo != null) {
            // Gson rebuilds the model from the JSON that the save method wrote; a string that is
            // not valid JSON makes fromJson throw.
            ava = new Gson().fromJson(stringInfo, LatestAppVersionInfo.class);
        }
        return ava;
    }

    public static void saveUserInfoToPreferences(Context context, UserInfo user) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        // For a null user Gson writes the string "null", and fromJson later turns that back into
        // null.
        String userInfo = gson.toJson(user);
        editor.putString("user_info", userInfo);
        editor.apply();
    }

    public static UserInfo getUserInfoFromPreferences(Context context) {
        String userInfo = getPreferences(context).getString("user_info", null);
        UserInfo user = null;
        if (userInfo != null) {
            Gson gson = new Gson();
            user = gson.fromJson(userInfo, UserInfo.class);

        }
        return user;
    }

    public static void saveLastLocation(Context context, Location lastLocation) {
        // Latitude 52.37 and longitude 4.89 are stored as "52.37,4.89". Double-to-string
        // concatenation does not depend on the locale, so the comma is the only separator;
        // lastLocation must be non-null.
        String latlon = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
        saveStringToPreferences(context, "last_location", latlon);
    }

    public static Location getLastLocation(Context context) {
        String latlan = getStringFromPreferences(context, "last_location");
        Location location = null;
        if (latlan != null) {
            // Index 0 is the latitude and index 1 the longitude, in the same order that
            // saveLastLocation writes them.
            String latlonSplitted[] = latlan.split(",");
            location = new Location("");
            location.setLatitude(Double.parseDouble(latlonSplitted[0]));
            location.setLongitude(Double.parseDouble(latlonSplitted[1]));
        }
        return location;
    }


    public static void saveFrequencyToPreferences(Context context, long value) {
        Log.e("PREFERENCES", "::location_frequency::" + value);
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("location_frequency",
                value);
        editor.apply();
    }


    public static long getFrequencyFromPreferences(Context context) {
        // Returns 0 when no frequency has been saved; the value is kept in whatever unit callers
        // pass to saveFrequencyToPreferences.
        return getPreferences(context).getLong("location_frequency", 0l);
    }

}
