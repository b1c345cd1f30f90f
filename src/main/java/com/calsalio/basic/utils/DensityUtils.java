/*
 * Multiplies dp by the display density and rounds half up: for example, 10 dp at density 2.75
 * gives 27.5 + 0.5, which truncates to 28 px.
 */
package com.calsalio.basic.utils;

import android.content.Context;

/**
 * dp to px.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
