/*
 * Copies the switch state to the activity's switchOn flag and applies it to both the newtrendMode
 * and newtrendSize rows, with no isPressed check, so changes made from code count too.
 */
package app.galnovio.integrated;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.NewtrendEditActivity;

public class NewtrendEditSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final NewtrendEditActivity activity;

    public NewtrendEditSwitchListener(NewtrendEditActivity newtrendEditActivity) {
        this.activity = newtrendEditActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean switchOn) {
        this.activity.switchOn = switchOn;
        this.activity.newtrendMode.setClickEnabled(switchOn);
        // switchOn is read back after it is set, so both rows always get the same value.
        this.activity.newtrendSize.setClickEnabled(this.activity.switchOn);
    }
}
