/*
 * Sends a click to the humidifier edit activity's showExitConfirm, so leaving that screen goes
 * through its confirmation step.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

public final class HumidifierEditClickListener implements View.OnClickListener {
    public final HumidifierEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showExitConfirm();
    }

    public HumidifierEditClickListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
