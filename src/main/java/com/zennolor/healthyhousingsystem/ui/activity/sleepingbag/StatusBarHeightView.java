/*
 * Reserves space equal to the system status bar height, used either as the view's own height or as
 * top padding for its children. Both constructors call loadAttributes, which looks up the platform
 * status_bar_height dimension and reads the mode attribute. In mode 1 it applies the padding at
 * once, and onMeasure then uses the same mode and height to size the view.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zennolor.healthyhousingsystem.R;

/**
 * 状态栏高度占位控件，可将状态栏高度作为控件高度或顶部内边距
 */

public class StatusBarHeightView extends LinearLayout {

    /**
     * Pixel height read once in loadAttributes; it stays 0 when the platform dimension cannot be
     * found, because getIdentifier then returns 0.
     */
    public int statusBarHeight;
    public int mode; //0:状态栏高度为控件的高度 1:状态栏高度为控件的paddingtop

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    public final void loadAttributes(AttributeSet attributeSet) {

        //获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (attributeSet != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.StatusBarHeightView);
            // Index 0 is the first attribute of the StatusBarHeightView styleable, and a missing
            // value gives mode 0.
            mode = ta.getInt(0, 0);
            ta.recycle();
        }

        if (mode == 1) {
            // Keeps the existing left, right and bottom padding and replaces only the top. This
            // runs once, so setting mode later does not re-apply it.
            setPadding(this.getPaddingLeft(), statusBarHeight, this.getPaddingRight(), this.getPaddingBottom());
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mode == 0) {
            // Children are not measured in this branch. The height is fixed to the status bar
            // height, and the width follows the parent's spec, falling back to the suggested
            // minimum when the spec is unspecified.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
