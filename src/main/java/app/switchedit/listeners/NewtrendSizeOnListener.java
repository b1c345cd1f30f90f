/*
 * Calls showSleepMode on the activity when a compound button becomes checked. Unchecking the
 * button triggers nothing in this listener, so that mode is only shown through the checked path.
 */
package app.switchedit.listeners;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class NewtrendSizeOnListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchEditActivity activity;

    public NewtrendSizeOnListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.showSleepMode();
        }
    }
}
