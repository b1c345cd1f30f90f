/*
 * Keeps the humidifier rows in step with a power switch. The checked state is stored on the
 * activity and enables or disables the humidifier_power row. The switch_humidifier_size row is
 * enabled only when power is on and the stored humidifierPowerIndex is not 0.
 */
package app.switchedit.listeners;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class HumidifierPowerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchEditActivity activity;

    public HumidifierPowerToggleListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.humidifierPowerOn = isChecked;
        activity.humidifier_power.setClickEnabled(activity.humidifierPowerOn);
        if (!activity.humidifierPowerOn) {
            activity.switch_humidifier_size.setClickEnabled(activity.humidifierPowerOn);
        } else {
            if (activity.humidifierPowerIndex == 0) {
                activity.switch_humidifier_size.setClickEnabled(false);
            } else {
                activity.switch_humidifier_size.setClickEnabled(true);
            }
        }
        // Runs after both enable flags are set, so the save button reflects them.
        activity.refreshSaveButton();
    }
}
