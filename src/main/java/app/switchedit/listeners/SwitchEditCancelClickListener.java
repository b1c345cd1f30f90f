/*
 * Click listener that asks SwitchEditActivity to show its delete dialog once ClickThrottle allows
 * the click; a refused click has no effect.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class SwitchEditCancelClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditCancelClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) return;

        activity.showDeleteDialog();
    }
}
