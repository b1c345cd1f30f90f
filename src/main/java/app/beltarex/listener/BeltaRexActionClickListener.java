/*
 * Click handler that asks the bound sleep-edit activity to show its exit dialog, and keeps no
 * state beyond that activity reference.
 */
package app.beltarex.listener;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

public class BeltaRexActionClickListener implements View.OnClickListener {

    public final BeltaRexActivity activity;

    public BeltaRexActionClickListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
