/*
 * Turns off isLoop after construction, so drags clamp at the ends and rows past them stay blank.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker;

import android.content.Context;

/**
 * The single-column value picker of the toilet web page: a LoopView that stops at its first and
 * last item instead of wrapping round.
 */
public class LoopViewNoCycleName extends LoopView {

    public LoopViewNoCycleName(Context context) {
        super(context, 0);
        isLoop = false;
    }
}
