/*
 * Lets the activity's layout extend behind the status bar and paints that bar transparent, so the
 * content shows through it.
 */
package com.calsalio.basic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/**
 * Screen helpers of the vendor SDK.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Draws the screen under a transparent status bar. */
    public static void initStatusBarColorTransparent(Activity activity) {
        // LAYOUT_STABLE keeps the layout insets the same when system bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
