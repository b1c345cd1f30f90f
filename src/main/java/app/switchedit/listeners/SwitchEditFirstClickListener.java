/*
 * Opens the humidifier power picker on SwitchEditActivity when ClickThrottle allows the click.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class SwitchEditFirstClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditFirstClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) return;

        // Preselects the stored humidifierPowerIndex before show, so the picker opens on the
        // current power choice.
        activity.humidifierPowerPicker.setSelectOptions(activity.humidifierPowerIndex);
        activity.humidifierPowerPicker.show();
    }
}
