/*
 * Dialog callback for the SMS unregister step. It empties the verification code field whichever
 * button is pressed, so the user has to type the code again.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_3_SMS;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SmsClearDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final UnregisterActivity_3_SMS sms;

    public SmsClearDialogListener(UnregisterActivity_3_SMS s) {
        this.sms = s;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        sms.et_unregister_code.setText("");
    }

    @Override
    public void onNegative() {
        sms.et_unregister_code.setText("");
    }
}
