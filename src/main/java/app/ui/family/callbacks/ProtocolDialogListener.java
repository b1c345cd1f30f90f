/*
 * Handles the answer to the protocol dialog in the second unregister step. Declining closes both
 * the first-step and second-step activities, which ends the flow. The positive answer does nothing
 * here.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_1_HomeInfo;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_2_Protocol;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ProtocolDialogListener implements AlertDialogUtil.ConfirmCallback {
    /**
     * The second-step activity that shows the dialog; it is finished last on decline.
     */
    public final UnregisterActivity_2_Protocol onConfirm;

    public ProtocolDialogListener(UnregisterActivity_2_Protocol handler) {
        this.onConfirm = handler;
    }

    @Override
    public void onNegative() {
        // Declining finishes the home-info activity, found by class name, and then
        // onConfirm.
        MyApplication.finishActivity(UnregisterActivity_1_HomeInfo.class.getName());
        onConfirm.finish();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }
}
