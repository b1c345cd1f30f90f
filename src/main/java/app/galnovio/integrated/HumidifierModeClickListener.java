/*
 * Closes the humidifier value picker when clicked. HumidifierViewInitializer attaches it to the
 * picker's cancel button, and it changes no selection state.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

public final class HumidifierModeClickListener implements View.OnClickListener {

    public final HumidifierEditActivity activity;

    @Override
    public final void onClick(View v) {
        activity.picker.dismiss();
    }

    public HumidifierModeClickListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
