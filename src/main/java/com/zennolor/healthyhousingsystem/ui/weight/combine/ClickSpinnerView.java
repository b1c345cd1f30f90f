/*
 * Spinner that calls an optional SpinnerClickListener when a touch gesture counts as a tap. A
 * gesture with no ACTION_MOVE is always a tap. A gesture that moved is a tap only if its lift
 * point is at most 20 pixels above or below the press point. The spinner's normal touch handling
 * still runs for every event.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * 下拉框只关心点击事件，并不关心滑动事件，所以记录是否发生了滑动<br>
 * 滑动后抬起时，结束点与起点的Y轴偏移不超过20才认为是点击
 */
public class ClickSpinnerView extends AppCompatSpinner {

    /**
     * Set by any ACTION_MOVE. It is cleared only on the ACTION_UP of a gesture that moved, and
     * while set, the 20 pixel check applies.
     */
    public boolean touchMoved = false;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, which ACTION_UP compares against.
     */
    public Point downPoint = new Point();
    public SpinnerClickListener clickListener;

    public interface SpinnerClickListener {
        void onSpinnerClick();
    }

    public ClickSpinnerView(Context context) {
        super(context);
    }

    public ClickSpinnerView(Context context, AttributeSet attrs)   {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Raw coordinates keep the press and lift points in the same screen space, even if the
        // view moves during the gesture.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = x;
                downPoint.y = y;
                break;
            case MotionEvent.ACTION_MOVE:
                touchMoved = true;
                break;
            case MotionEvent.ACTION_UP:
                if (touchMoved) {
                    // Only the vertical offset counts. For example, a press at y=300 and a lift at
                    // y=318 gives 18, which is a tap; a lift at y=325 gives 25, which is not.
                    if (Math.abs(y - downPoint.y) <= 20) {
                        if (clickListener != null && isEnabled()) {
                            clickListener.onSpinnerClick();
                        }
                    }
                    touchMoved = false;
                } else {
                    if (clickListener != null && isEnabled()) {
                        clickListener.onSpinnerClick();
                    }
                }
                // Runs on every ACTION_UP, whether or not the listener fired.
                super.performClick();
                break;
            default:
                break;
        }
        // Passing the event on keeps the spinner's own dropdown handling.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setSpinnerClick(SpinnerClickListener mClick){
        clickListener = mClick;
    }

}
