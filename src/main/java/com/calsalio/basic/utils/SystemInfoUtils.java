/*
 * Gathers the phone model, the Android id and a user-agent string for requests, returning empty
 * strings in place of a missing model or id.
 */
package com.calsalio.basic.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Phone facts the vendor platform's requests carry.
 */
public final class SystemInfoUtils {
    private SystemInfoUtils() {
    }

    public static String getModelName() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        // Returns "" rather than null for a null context or for a phone without an id.
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** "appId/<id> (Android <release>; <model>)". */
    public static String getUserAgent(Context context, String appId) {
        // The context is never read, and a null appId appears as the text "null".
        return "appId/" + appId + " (Android " + Build.VERSION.RELEASE + "; " + getModelName() + ")";
    }

    /** The platform strategy cookie; none is configured on this app (setting calsalio.strategy). */
    public static String getClifeStrategy() {
        // Reads a JVM system property, so any System.setProperty call in the process changes the
        // result, and an unset property gives an empty string.
        return System.getProperty("calsalio.strategy", "");
    }
}
