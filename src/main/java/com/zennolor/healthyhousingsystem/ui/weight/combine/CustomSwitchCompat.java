/*
 * SwitchCompat whose toggle runs only when ClickThrottle.isClickAllowed() returns true, so taps
 * the throttle rejects leave the switch state unchanged.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import app.cache.ClickThrottle;

public class CustomSwitchCompat extends SwitchCompat {
    public CustomSwitchCompat(Context context) {
        super(context);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        if (ClickThrottle.isClickAllowed()) {
            super.toggle();
        }
    }

}
