/*
 * Update-prompt callback for the launch screen. Its negative action goes on to login with false
 * and the stored isUpdate flag; its positive action does nothing.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class LaunchUpdateCallback implements AlertDialogUtil.ConfirmCallback {
    public final LaunchScreenActivity activity;
    public final boolean isUpdate;

    public LaunchUpdateCallback(LaunchScreenActivity activity, boolean isUpdate) {
        this.activity = activity;
        this.isUpdate = isUpdate;
    }

    @Override
    public void onNegative() {
        LaunchScreenActivity activity = this.activity;
        boolean isUpdate = this.isUpdate;
        // The first argument is always false here; isUpdate is fixed when the callback is built.
        activity.goToLogin(false, isUpdate);
    }

    @Override
    public void onPositive(AlertDialog dialog) {}
}
