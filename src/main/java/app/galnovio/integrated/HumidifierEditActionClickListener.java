/*
 * Confirm control of the humidity picker: returnData hands the wheel selection to the picker's
 * select listener, and only then does dismiss close the dialog.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.HumidifierEditActivity;

public final class HumidifierEditActionClickListener implements View.OnClickListener {
    public final HumidifierEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.picker.returnData();
        this.activity.picker.dismiss();
    }

    public HumidifierEditActionClickListener(HumidifierEditActivity humidifierEditActivity) {
        this.activity = humidifierEditActivity;
    }
}
