/*
 * Radio button whose toggle runs only when ClickThrottle.isClickAllowed() returns true, so taps
 * the throttle rejects leave the checked state unchanged.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.cache.ClickThrottle;

public class CustomRadioButton extends AppCompatRadioButton {
    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        if (ClickThrottle.isClickAllowed()) {
            super.toggle();
        }
    }

}
