/*
 * SwitchView subclass whose XML constructor forces ratioAspect to 1.0.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import ch.ielse.view.SwitchView;

public class MySwitchView extends SwitchView {

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MySwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned after the parent constructor, so it overrides whatever value that constructor
        // set.
        ratioAspect = 1.0f;
    }

}
