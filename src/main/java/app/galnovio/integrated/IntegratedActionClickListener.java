/*
 * Click handler that asks the integrated edit screen to show its exit dialog. Every click goes
 * straight to showExitDialog with no throttling.
 */
package app.galnovio.integrated;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

public final class IntegratedActionClickListener implements View.OnClickListener {

    public final IntegratedEditActivity activity;

    @Override
    public final void onClick(View v) {
        activity.showExitDialog();
    }

    public IntegratedActionClickListener(IntegratedEditActivity integratedEditActivity) {
        this.activity = integratedEditActivity;
    }
}
