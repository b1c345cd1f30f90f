/*
 * Completion callback installed after a change-user error is handled. When notified, it restarts
 * the scanner's spot detection and shows the scan rectangle again.
 */
package app.ui.login.callbacks;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.cache.Callback;

public class QrScanStopCallback implements Callback {
    public final ChangeUserResultHandler owner;

    public QrScanStopCallback(ChangeUserResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        QRCodeView scanView = owner.activity.scanView;
        scanView.startSpot();
        scanView.showScanRect();
    }
}
