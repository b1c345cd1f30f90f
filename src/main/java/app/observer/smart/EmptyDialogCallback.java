/*
 * Dialog callback that keeps no reference to the fragment it receives. Both button handlers have
 * empty bodies, so choosing either button runs no code here.
 */
package app.observer.smart;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class EmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public EmptyDialogCallback(SleepFragment sleepFragment) {

    }

    @Override
    public void onPositive(AlertDialog dialog) {

    }

    @Override
    public void onNegative() {

    }
}
