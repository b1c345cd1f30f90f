/*
 * Sends a click straight to the light edit activity's finishWithResult, so this view ends the
 * screen through the activity's own result path, with no confirmation step.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.LightEditActivity;

public final class LightEditClickListener implements View.OnClickListener {
    public final LightEditActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finishWithResult();
    }

    public LightEditClickListener(LightEditActivity lightEditActivity) {
        this.activity = lightEditActivity;
    }
}
