/*
 * On a fling, cancels whatever scroll task the wheel is running. It then schedules a FlingTask on
 * the wheel's executor with the vertical velocity, starting at once and repeating every 3 ms. The
 * future is stored on the wheel so cancelFuture can stop it later, and returning true consumes the
 * gesture.
 */
package app.ui.wheel.event;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

import java.util.concurrent.TimeUnit;

/**
 * description: 滑动手势时启动惯性滚动任务
 */
public final class FlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public FlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView loopView = wheelView;
        loopView.cancelFuture();
        loopView.future = loopView.executor.scheduleWithFixedDelay(new FlingTask(loopView, velocityY), 0, 3, TimeUnit.MILLISECONDS);
        return true;
    }
}
