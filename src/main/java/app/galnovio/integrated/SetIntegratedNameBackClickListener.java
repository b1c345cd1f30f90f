/*
 * Sends a click to the name screen's showExitDialog, so leaving without saving goes through the
 * activity's dialog instead of finishing at once.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SetIntegratedNameActivity;

public final class SetIntegratedNameBackClickListener implements View.OnClickListener {
    public final SetIntegratedNameActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showExitDialog();
    }

    public SetIntegratedNameBackClickListener(SetIntegratedNameActivity setIntegratedNameActivity) {
        this.activity = setIntegratedNameActivity;
    }
}
