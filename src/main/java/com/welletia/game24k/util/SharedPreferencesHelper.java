/*
 * Reads and writes strings and booleans in one private preferences file through static methods;
 * the instance from getInstance holds no state.
 */
package com.welletia.game24k.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file for the app. getString returns null when nothing is saved, getBoolean
 * false.
 */
public class SharedPreferencesHelper {

    private static final String PREF_NAME = "game24k_prefs";
    private static final SharedPreferencesHelper INSTANCE = new SharedPreferencesHelper();

    private SharedPreferencesHelper() {
    }

    public static SharedPreferencesHelper getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences getPreferences(Context context) {
        // Each call looks the file up by name, and Android keeps one shared instance per file, so
        // every caller sees the same values.
        return context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
