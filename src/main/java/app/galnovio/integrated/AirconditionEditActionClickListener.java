/*
 * Handles the picker's confirm control on the air-conditioner edit screen: returnData hands the
 * current wheel selection to the picker's select listener, then dismiss closes the dialog.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.AirconditionEditActivity;

public final class AirconditionEditActionClickListener implements View.OnClickListener {
    public final AirconditionEditActivity activity;

    @Override
    public final void onClick(View view) {
        // returnData comes first, so the selection is delivered before the dialog closes.
        this.activity.picker.returnData();
        this.activity.picker.dismiss();
    }

    public AirconditionEditActionClickListener(AirconditionEditActivity airconditionEditActivity) {
        this.activity = airconditionEditActivity;
    }
}
