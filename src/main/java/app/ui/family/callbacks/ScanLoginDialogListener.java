/*
 * Handles a dialog on the scan screen. Confirming restarts the scanner. Declining while loggedIn
 * is true logs the account out through AccountViewModel, opens the login screen and finishes every
 * activity; otherwise it just restarts the scanner.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.LoginIntents;
import app.home.viewmodel.AccountViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ScanLoginDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final ScanActivity activity;
    /**
     * When true, declining logs out and returns to login instead of resuming scanning.
     */
    public final boolean loggedIn;
    public final Context context;

    public ScanLoginDialogListener(ScanActivity sv, boolean li, Context c) {
        activity = sv;
        loggedIn = li;
        context = c;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        activity.scanView.startSpot();
        activity.dialogShowing = false;
    }

    @Override
    public void onNegative() {
        if (loggedIn) {
            // The cast requires context to implement ViewModelStoreOwner, or it throws ClassCastException.
            new ViewModelProvider((ViewModelStoreOwner) context).get(AccountViewModel.class).logout(false);
            context.startActivity(LoginIntents.getLoginIntent(context));
            MyApplication.finishAllActivities();
        } else {
            activity.scanView.startSpot();
        }
        // The dialogShowing flag is cleared on both branches, including after logout.
        activity.dialogShowing = false;
    }
}
