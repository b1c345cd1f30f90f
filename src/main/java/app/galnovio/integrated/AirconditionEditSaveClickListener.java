/*
 * Opens the temperature picker with its wheel preset to the activity's temperatureIndex, so
 * reopening shows the last chosen value rather than the first option.
 */
package app.galnovio.integrated;

import android.view.View;

import app.cache.ClickThrottle;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditSaveClickListener implements View.OnClickListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onClick(View view) {
        // Taps that ClickThrottle rejects do nothing, so rapid repeat taps do not show the picker
        // again.
        if (ClickThrottle.isClickAllowed()) {
            AirconditionEditActivity airconditionEditActivity = this.activity;
            airconditionEditActivity.picker.setSelectOptions(airconditionEditActivity.temperatureIndex);
            airconditionEditActivity.picker.show();
        }
    }

    public AirconditionEditSaveClickListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
