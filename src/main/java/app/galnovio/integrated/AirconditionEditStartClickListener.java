/*
 * Closes the temperature picker without calling returnData, so the select listener does not run
 * and the activity's temperature and index stay as they were.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditStartClickListener implements View.OnClickListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.picker.dismiss();
    }

    public AirconditionEditStartClickListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
