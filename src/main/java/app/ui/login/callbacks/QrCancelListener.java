/*
 * Cancel listener for the QR-check error notice. On cancel it restarts spot detection on the
 * owner's scanner and shows the scan rectangle again.
 */
package app.ui.login.callbacks;

import android.content.DialogInterface;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class QrCancelListener implements DialogInterface.OnCancelListener {
    public final HomeIdCheckResultHandler owner;

    public QrCancelListener(HomeIdCheckResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        QRCodeView scanView = owner.activity.scanView;
        scanView.startSpot();
        scanView.showScanRect();
    }
}
