/*
 * Click handler that asks the bound activity to show its delete dialog. Unlike the save and picker
 * handlers, it shows the dialog without consulting ClickThrottle.
 */
package app.beltarex.listener;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

public class BeltaRexSecondActionClickListener implements View.OnClickListener {
    public final BeltaRexActivity activity;
    public BeltaRexSecondActionClickListener(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        BeltaRexActivity sleep_edit_activity = this.activity;
        int i = BeltaRexActivity.NONE_VALUE;
        sleep_edit_activity.showDeleteDialog();
    }
}
