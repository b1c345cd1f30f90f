package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_1_HomeInfo;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_2_Protocol$ConfirmHandler;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * Dialog callback for the protocol step. The positive button does nothing here.
 */
public class ProtocolDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final UnregisterActivity_2_Protocol$ConfirmHandler onConfirm;

    public ProtocolDialogListener(UnregisterActivity_2_Protocol$ConfirmHandler handler) {
        this.onConfirm = handler;
    }

    @Override
    public void onNegative() {
        // Declining finishes the home-info activity, found by class name, and then
        // onConfirm.this$0.
        MyApplication.finishActivity(UnregisterActivity_1_HomeInfo.class.getName());
        onConfirm.this$0.finish();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }
}
