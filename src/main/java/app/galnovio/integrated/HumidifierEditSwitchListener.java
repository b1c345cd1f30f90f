/*
 * Mirrors user changes of the switch into the humidifier activity's checked flag and into the
 * humidifierEdit row's click state.
 */
package app.galnovio.integrated;

import android.widget.CompoundButton;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

public final class HumidifierEditSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final HumidifierEditActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // isPressed is true only while the user is touching the switch, so setChecked calls made
        // from code change neither the flag nor the row.
        if (compoundButton.isPressed()) {
            this.activity.checked = checked;
            this.activity.humidifierEdit.setClickEnabled(checked);
        }
    }

    public HumidifierEditSwitchListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
