/*
 * Builds an explicit intent for the target class, copies an optional bundle into its extras,
 * starts the activity and then finishes the caller if asked. The three-argument form passes no
 * bundle.
 */
package com.calsalio.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts the vendor SDK's screens.
 */
public final class AppTools {
    private AppTools() {
    }

    public static void startForwardActivity(Context context, Class<?> clazz, Boolean finishCurrent) {
        startForwardActivity(context, clazz, null, finishCurrent);
    }

    public static void startForwardActivity(Context context, Class<?> clazz, Bundle bundle, Boolean finishCurrent) {
        Intent intent = new Intent(context, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity, such as the application
            // context, needs a new task, and without this flag the start fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // A null finishCurrent counts as false, and only an activity can be finished, so for any
        // other context the flag has no effect.
        if (Boolean.TRUE.equals(finishCurrent) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void startForResultActivity(Activity activity, Class<?> clazz, int requestCode, Bundle bundle, Boolean finishCurrent) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
        if (Boolean.TRUE.equals(finishCurrent)) {
            activity.finish();
        }
    }
}
