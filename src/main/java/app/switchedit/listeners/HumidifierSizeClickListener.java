/*
 * Opens the newtrendSizePicker on a click. It first sets the picker's selection to the activity's
 * airFlowIndex, so the wheel starts at the stored choice. Clicks that ClickThrottle.isClickAllowed
 * rejects do nothing.
 */
package app.switchedit.listeners;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.cache.ClickThrottle;

public class HumidifierSizeClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public HumidifierSizeClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            activity.newtrendSizePicker.setSelectOptions(activity.airFlowIndex);
            activity.newtrendSizePicker.show();
        }
    }
}
