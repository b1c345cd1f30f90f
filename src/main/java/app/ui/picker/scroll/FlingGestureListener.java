/*
 * Starts fling scrolling on the picker. On each fling it cancels the running scroll and schedules
 * a FlingScrollTask on the picker's executor, with no first delay and 5 ms between runs; only the
 * vertical velocity is passed on.
 */
package app.ui.picker.scroll;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

import java.util.concurrent.TimeUnit;

public final class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LoopView picker;

    public FlingGestureListener(LoopView picker) {
        this.picker = picker;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // cancelFuture runs before the new future is stored in scheduledFuture, so the new task
        // replaces whatever scroll was running.
        picker.cancelFuture();
        picker.scheduledFuture = picker.executor.scheduleWithFixedDelay(
                new FlingScrollTask(picker, velocityY),
                0, 5, TimeUnit.MILLISECONDS);
        // Returning true marks the fling as consumed.
        return true;
    }
}
