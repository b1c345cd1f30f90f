/*
 * Handles the home-id scan result on ScanHomeIdActivity. The loading dialog is hidden for every
 * value; on true, scanning stops, a toast shows a string resource and a ScanTimeoutTimer starts.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.CustomToast;

import java.util.Objects;

public final class ScanHomeIdResultObserver implements androidx.lifecycle.Observer {

    public final ScanHomeIdActivity scanHomeActivity;

    @Override
    public final void onChanged(Object obj) {
        ScanHomeIdActivity scanHomeIdActivity = this.scanHomeActivity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(scanHomeIdActivity);
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // Unboxed without a null test, so a null value throws after the dialog is already gone;
        // false leaves the scanner running.
        if (bool.booleanValue()) {
            scanHomeIdActivity.scanView.stopSpot();
            CustomToast.showMessage(scanHomeIdActivity, scanHomeIdActivity.getString(2131755611), true, 17);
            // Runs 2000 ms in total, with a tick every 1000 ms.
            new ScanTimeoutTimer(scanHomeIdActivity, 2000L, 1000L).start();
        }
    }

    public ScanHomeIdResultObserver(ScanHomeIdActivity scanHomeIdActivity) {
        this.scanHomeActivity = scanHomeIdActivity;
    }
}
