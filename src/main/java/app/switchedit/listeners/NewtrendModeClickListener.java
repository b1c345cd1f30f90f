/*
 * Opens the newtrendPowerPicker on a click, with its selection set to the activity's
 * newtrendPowerIndex so it shows the stored choice. Clicks that ClickThrottle.isClickAllowed
 * rejects are ignored.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class NewtrendModeClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public NewtrendModeClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            activity.newtrendPowerPicker.setSelectOptions(activity.newtrendPowerIndex);
            activity.newtrendPowerPicker.show();
        }
    }
}
