/*
 * Sends a click on its view to the activity's showExitConfirm, so leaving the air-conditioner edit
 * screen goes through the activity's own confirmation step.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditClickListener implements View.OnClickListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showExitConfirm();
    }

    public AirconditionEditClickListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
