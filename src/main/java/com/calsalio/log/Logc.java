/*
 * Sends messages to android.util.Log at fixed levels under the shared tag, unless the enabled
 * switch is off. The one-letter methods differ only in level: a and debug use DEBUG, b, c and
 * printError use ERROR, d uses WARN, and h, i and m use INFO. j and k take their own tag and
 * append the stack trace of a throwable, and logError forwards to k.
 */
package com.calsalio.log;

import android.text.TextUtils;
import android.util.Log;

/**
 * The vendor SDK's log facade: one-letter level methods over android.util.Log under one tag,
 * plus the buffer and formatting LogReporter uses for its reports.
 */
public final class Logc {
    /** Record kinds callers name before logging. */
    public enum HetLogRecordTag {
        INFO_WIFI, WIFI_EX_LOG, BLUETOOTH_EX_LOG, DEVICE_BIND_ERROR
    }

    /**
     * Public and mutable, so setting it to false silences every logging method at once.
     */
    public static boolean enabled = true;
    /**
     * Also used as the fallback tag for j and k when their own tag is null or empty.
     */
    public static String tag = "Logc";
    public static final String separator = " : ";
    public static final String lineEnd = "\n";
    /** Lines gathered since the last report. */
    public static final StringBuilder logBuffer = new StringBuilder();

    private Logc() {
    }

    private static void log(int priority, String logTag, String message) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.println(priority, TextUtils.isEmpty(logTag) ? tag : logTag, String.valueOf(message));
        }
    }

    public static void a(String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void b(String message) {
        log(Log.ERROR, tag, message);
    }

    public static void c(String message) {
        log(Log.ERROR, tag, message);
    }

    public static void d(String message) {
        log(Log.WARN, tag, message);
    }

    public static void h(String message) {
        log(Log.INFO, tag, message);
    }

    public static void i(String message) {
        log(Log.INFO, tag, message);
    }

    public static void m(String message) {
        log(Log.INFO, tag, message);
    }

    public static void debug(String message) {
        log(Log.DEBUG, tag, message);
    }

    public static void j(String logTag, String message, Throwable throwable) {
        // With a throwable, the message gets a newline and the full stack trace, and with null
        // only the message is logged.
        log(Log.INFO, logTag, throwable == null ? message : message + lineEnd + Log.getStackTraceString(throwable));
    }

    public static void k(String logTag, String message, Throwable throwable) {
        log(Log.ERROR, logTag, throwable == null ? message : message + lineEnd + Log.getStackTraceString(throwable));
    }

    public static void logError(String logTag, String message, Throwable throwable) {
        k(logTag, message, throwable);
    }

    public static void printError(String message) {
        log(Log.ERROR, tag, message);
    }

    /** "Class.method(File:line)" of a caller, or "" when it is unknown. */
    public static String formatCaller(StackTraceElement element) {
        if (element == null) {
            return "";
        }
        return element.getClassName() + "." + element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ")";
    }
}
