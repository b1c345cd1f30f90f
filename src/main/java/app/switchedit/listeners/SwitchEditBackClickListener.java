/*
 * Click listener that passes a back tap straight to SwitchEditActivity.showExitDialog, with no
 * ClickThrottle check before it.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchEditBackClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditBackClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
