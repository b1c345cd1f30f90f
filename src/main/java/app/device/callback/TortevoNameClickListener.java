/*
 * Only clicks that ClickThrottle.isClickAllowed accepts reach the activity; rejected clicks are
 * dropped with no feedback.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.TortevoNameSettingActivity;

import app.cache.ClickThrottle;

/**
 * Click handler that opens the exit dialog of TortevoNameSettingActivity.
 */
public class TortevoNameClickListener implements View.OnClickListener {

    /**
     * This is the screen whose exit dialog is opened, and it is held for the listener's whole
     * lifetime.
     */
    public final TortevoNameSettingActivity activity;

    public TortevoNameClickListener(TortevoNameSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            activity.showExitDialog();
        }
    }
}
