/*
 * Stores strings under keys in one private preferences file named "ACache", and every instance
 * that get returns reads and writes that same file.
 */
package com.calsalio.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small persistent string cache (kept in the app's preferences).
 */
public final class ACache {
    private final SharedPreferences prefs;

    private ACache(Context context) {
        prefs = context.getSharedPreferences("ACache", Context.MODE_PRIVATE);
    }

    public static ACache get(Context context) {
        // Uses the application context whenever there is one, and the given context only when
        // there is not.
        return new ACache(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void put(String key, String value) {
        // apply writes in the background, so a read right after put already sees the value even
        // though the file may not be written yet.
        prefs.edit().putString(key, value).apply();
    }

    public String getAsString(String key) {
        // Returns null for a key that was never stored or has been removed.
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
