/*
 * Confirm-dialog callback whose positive button asks the notify screen's view model to delete the
 * notice at the stored position; the negative button does nothing.
 */
package notify.activity;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.NotifyActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class AlertConfirmListener implements AlertDialogUtil.ConfirmCallback {

    public final NotifyActivityHolder holder;
    public final int position;

    public AlertConfirmListener(NotifyActivityHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // The activity is read from the holder when the button is pressed.
        NotifyActivity activity = holder.activity;
        activity.viewModel.deleteNotice(position, activity);
    }

    @Override
    public void onNegative() {
    }
}
