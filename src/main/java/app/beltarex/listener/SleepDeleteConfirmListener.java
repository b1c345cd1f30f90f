/*
 * Confirm callback for deleting a pleasant-sleep entry. The positive button only closes the
 * dialog. The negative button passes the stored request model to sleepViewModel2.delPleasantSleep
 * and then shows a loading animation on the activity.
 */
package app.beltarex.listener;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.DelPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepSetActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SleepDeleteConfirmListener implements AlertDialogUtil.ConfirmCallback {
    public final SleepSetActivity activity;
    public final DelPleasantSleepReqModel model;

    public SleepDeleteConfirmListener(SleepSetActivity activity, DelPleasantSleepReqModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onPositive(AlertDialog alertDialog) {
        // Nothing is deleted on this path; the dialog is simply closed.
        alertDialog.dismiss();
    }

    @Override
    public void onNegative() {
        activity.sleepViewModel2.delPleasantSleep(model);
        AlertDialogUtil.getInstance().showLoadingAnimation(activity);
    }
}
