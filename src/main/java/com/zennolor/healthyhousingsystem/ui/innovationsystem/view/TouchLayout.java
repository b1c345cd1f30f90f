/*
 * FrameLayout that, while scrollEnabled is false, intercepts and consumes every touch, so its
 * children receive none.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TouchLayout extends FrameLayout {

    public boolean scrollEnabled = true;

    public TouchLayout(@NonNull Context context) {
        super(context);
    }

    public TouchLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here sends the gesture to this view's onTouchEvent, which also returns
        // true and consumes it. A child already in the gesture receives ACTION_CANCEL.
        if (!scrollEnabled ) return true ;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ( !scrollEnabled ) return true;
        return super.onTouchEvent(event);
    }

    /**
     * 设置遮罩事件是否起作用
     * @param enable 是否响应事件
     */
    public void setScrollEnabled( boolean enable ){
        // Applies from the next dispatched event.
        scrollEnabled = enable;
    }
}
