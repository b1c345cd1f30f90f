/*
 * Handles a dialog on the home-ID scan screen. Confirming restarts the scanner. Declining while
 * loggedIn is true logs out through AccountViewModel, opens the login screen and finishes every
 * activity; otherwise it restarts the scanner.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;
import android.content.Context;

import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.LoginIntents;
import app.home.viewmodel.AccountViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public class ScanHomeDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final ScanHomeIdActivity activity;
    /**
     * Chooses the decline path: logout and login screen when true, resume scanning when false.
     */
    public final boolean loggedIn;
    public final Context context;

    public ScanHomeDialogListener(ScanHomeIdActivity sv, boolean li, Context c) {
        activity = sv;
        loggedIn = li;
        context = c;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // Unlike the family scan dialogs, this listener resets no dialogShowing flag.
        activity.scanView.startSpot();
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
    }
}
