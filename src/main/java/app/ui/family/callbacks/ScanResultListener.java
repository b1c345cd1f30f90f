/*
 * Reacts to the add result on the scan screen, and the loading dialog is dismissed for every
 * result. On true, scanning stops, a success toast appears and a two-second timer then finishes
 * the activity.
 */
package app.ui.family.callbacks;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.CustomToast;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ScanResultListener implements Observer {
    public final ScanActivity activity;
    public ScanResultListener(ScanActivity scanActivity) {
        this.activity = scanActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanActivity scanActivity = activity;
        // The value is unboxed in the if, so it must be non-null.
        Boolean it = (Boolean) obj;
        Objects.requireNonNull(scanActivity);
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        if (it) {
            scanActivity.scanView.stopSpot();
            CustomToast.showMessage(scanActivity, scanActivity.getString(R.string.add_successful), true, 17);
            new ScanCountdownTimer(scanActivity, 2000, 1000).start();
        }
    }
}
