/*
 * Confirm callback for the QR-check error notice. Both actions do the same thing: they restart
 * spot detection and redraw the scan rectangle, so the user can scan again whichever button is
 * pressed.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class QrDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public final HomeIdCheckResultHandler owner;

    public QrDialogCallback(HomeIdCheckResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {
        QRCodeView scanView = owner.activity.scanView;
        scanView.startSpot();
        scanView.showScanRect();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        QRCodeView scanView = owner.activity.scanView;
        scanView.startSpot();
        scanView.showScanRect();
    }
}
