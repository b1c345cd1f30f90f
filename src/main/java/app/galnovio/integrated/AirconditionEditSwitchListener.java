/*
 * Copies the switch state into the activity's checked flag and passes the same state to the
 * deviceEdit row's setClickEnabled.
 */
package app.galnovio.integrated;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // There is no isPressed check, so setChecked calls made from code also update the flag and
        // the row.
        this.activity.checked = checked;
        this.activity.deviceEdit.setClickEnabled(checked);
    }

    public AirconditionEditSwitchListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
