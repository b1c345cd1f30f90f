/*
 * Opens the humidifier value picker on a row tap. The picker is first set to the activity's
 * humIndex, so the wheel starts at the stored value.
 */
package app.galnovio.integrated;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

import java.util.Objects;

public final class HumidifierSaveClickListener implements View.OnClickListener {

    public final HumidifierEditActivity activity;

    @Override
    public final void onClick(View v) {
        HumidifierEditActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // If ClickThrottle refuses the click, nothing happens and the picker stays closed.
        if (ClickThrottle.isClickAllowed()) {
            // The selection is set before show, so the picker opens on humIndex.
            activity.picker.setSelectOptions(activity.humIndex);
            activity.picker.show();
        }
    }

    public HumidifierSaveClickListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
