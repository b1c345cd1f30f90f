/*
 * Opens the humidity picker on SwitchEditActivity when ClickThrottle allows the click.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class SwitchEditSecondClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditSecondClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!ClickThrottle.isClickAllowed()) return;

        // Preselects humidityIndex before show, so the picker opens on the stored humidity choice.
        activity.humidifierSizePicker.setSelectOptions(activity.humidityIndex);
        activity.humidifierSizePicker.show();
    }
}
