/*
 * LinearLayout sized from the system status bar height. Mode 0, the default, makes the view
 * exactly as tall as the status bar. Mode 1 adds that height as top padding so the content sits
 * below the bar.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zennolor.healthyhousingsystem.R;

public class StatusBarHeightView extends LinearLayout {
    public int statusBarMode;
    public int statusBarHeight;


    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    public final void applyAttributes(AttributeSet attrs) {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android"); //获取状态栏高度的资源id

        // If the resource is not found the id is 0, and the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // Without attributes the mode stays 0, the status-bar-height mode.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            this.statusBarMode = a.getInt(R.styleable.StatusBarHeightView_statusHeightStyle, 0);
            a.recycle();
        }

        if (statusBarMode == 1) {
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 ignores the children and the height spec; only the width comes from the spec.
        // Modes other than 0 and 1 measure normally with no extra padding.
        if (statusBarMode == 0) {
            int widthSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            setMeasuredDimension(widthSize, statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
