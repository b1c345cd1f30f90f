/*
 * Static holder for the application context and the platform host choice. init stores the context;
 * setHost switches AppGlobalHost and saves the result in private SharedPreferences; loadHost
 * restores it at start; isHostType tells whether the current host is a given preset.
 * getHttpVersion reads a JVM system property.
 */
package com.calsalio.basic;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsalio.basic.constact.AppGlobalHost;

/**
 * The vendor SDK's application hook: the application context, the platform's HTTP API version and
 * the platform host choices (NetWorkSwitchActivity). The application calls init(Context) at start.
 */
public class AppDelegate {
    /** One selectable platform host. */
    public static class HostConfig {
        /**
         * The value isHostType looks up; the presets number 0 to 4.
         */
        public final int hostType;
        public final String host;
        public final String desc;

        public HostConfig(int hostType, String host, String desc) {
            this.hostType = hostType;
            this.host = host;
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc + " " + host;
        }
    }

    /** The platform hosts; the last entry is the user's own host. */
    public static final HostConfig[] HOST_CONFIGS = {
            new HostConfig(0, AppGlobalHost.TEST_HOST, "test"),
            new HostConfig(1, AppGlobalHost.PRE_HOST, "pre"),
            new HostConfig(2, AppGlobalHost.ITEST_HOST, "itest"),
            new HostConfig(3, AppGlobalHost.RELEASE_HOST, "release"),
            new HostConfig(4, "", "custom")
    };

    private static final String PREFS = "calsalio_host";
    private static Context appContext;

    public static void init(Context context) {
        // Falls back to the given context when it has no application context.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The path version of the platform's API (setting calsalio.httpVersion, default v1). */
    public static String getHttpVersion() {
        // System properties are process-wide, so the value is v1 unless something in the process
        // sets the property first.
        return System.getProperty("calsalio.httpVersion", "v1");
    }

    /** Switches the platform host and keeps the choice for loadHost. */
    public static void setHost(String host) {
        AppGlobalHost.setHost(host);
        // Before init there is no context, so the switch applies to this run only and is not
        // saved. The value saved is what AppGlobalHost reports after the switch, not the argument.
        if (appContext != null) {
            appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("host", AppGlobalHost.getHost()).apply();
        }
    }

    /** Restores the host chosen last. */
    public static void loadHost(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String host = prefs.getString("host", null);
        // A missing or empty saved host leaves the current host unchanged.
        if (host != null && !host.isEmpty()) {
            AppGlobalHost.setHost(host);
        }
    }

    public static boolean isHostType(int hostType) {
        for (HostConfig config : HOST_CONFIGS) {
            if (config.hostType == hostType) {
                // The first preset with that type decides. The custom entry's empty host always
                // gives false, and so does a type that is not in the list.
                return !config.host.isEmpty() && AppGlobalHost.getHost().equals(config.host);
            }
        }
        return false;
    }
}
