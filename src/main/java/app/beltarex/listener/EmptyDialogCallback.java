/*
 * Confirm callback whose positive and negative handlers both do nothing and whose constructor
 * ignores the activity argument, for dialogs that need no follow-up action.
 */
package app.beltarex.listener;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class EmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public EmptyDialogCallback(BeltaRexActivity activity) {}
    @Override public void onPositive(AlertDialog dialog) { }
    @Override public void onNegative() {}
}
