/*
 * Works like the humidifier power toggle, but for the newtrend rows. The checked state is stored
 * and enables or disables newtrend_power. switch_newtrend_mode and switch_newtrend_size are then
 * set together.
 */
package app.switchedit.listeners;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class NewtrendPowerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchEditActivity activity;

    public NewtrendPowerToggleListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.newtrendPowerOn = isChecked;
        activity.newtrend_power.setClickEnabled(activity.newtrendPowerOn);
        // Both dependent rows follow one rule: they are clickable only when power is on and
        // newtrendPowerIndex is not 0. For example, power on with index 0 leaves both rows locked.
        if (!activity.newtrendPowerOn) {
            activity.switch_newtrend_mode.setClickEnabled(activity.newtrendPowerOn);
            activity.switch_newtrend_size.setClickEnabled(activity.newtrendPowerOn);
        } else {
            if (activity.newtrendPowerIndex == 0) {
                activity.switch_newtrend_mode.setClickEnabled(false);
                activity.switch_newtrend_size.setClickEnabled(false);
            } else {
                activity.switch_newtrend_mode.setClickEnabled(true);
                activity.switch_newtrend_size.setClickEnabled(true);
            }
        }
        activity.refreshSaveButton();
    }
}
