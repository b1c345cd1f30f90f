/*
 * Confirm callback for AlertDialogUtil dialogs whose constructor ignores its argument and whose
 * onPositive and onNegative take no action, so pressing either button changes no state here.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class ChooseFamilyEmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {

    public ChooseFamilyEmptyDialogCallback(Object cameraScanCodeForAddFamily) {
    }

    @Override
    public void onPositive(AlertDialog dialog) {

    }

    @Override
    public void onNegative() {
    }
}
