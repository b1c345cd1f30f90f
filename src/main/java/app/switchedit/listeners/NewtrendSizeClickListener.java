/*
 * Opens the newtrendModePicker on a click, preselecting the activity's modeIndex so the wheel
 * starts at the stored mode. Clicks that ClickThrottle.isClickAllowed rejects are ignored.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class NewtrendSizeClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public NewtrendSizeClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            activity.newtrendModePicker.setSelectOptions(activity.modeIndex);
            activity.newtrendModePicker.show();
        }
    }
}
