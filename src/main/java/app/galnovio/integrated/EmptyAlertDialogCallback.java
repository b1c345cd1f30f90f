/*
 * Confirm callback whose positive and negative handlers do nothing, for dialogs where neither
 * button needs follow-up work; the activity passed to the constructor is not kept.
 */
package app.galnovio.integrated;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class EmptyAlertDialogCallback implements AlertDialogUtil.ConfirmCallback {

    public EmptyAlertDialogCallback(IntegratedEditActivity activity) {}

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
    }

}
