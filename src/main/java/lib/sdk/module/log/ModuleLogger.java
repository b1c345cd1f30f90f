/*
 * Writes every message at info level under the fixed tag "ModuleSDK".
 */
package lib.sdk.module.log;

import android.util.Log;

/**
 * Log of the module SDK.
 */
public class ModuleLogger {
    public static void log(String message) {
        Log.i("ModuleSDK", message);
    }
}
