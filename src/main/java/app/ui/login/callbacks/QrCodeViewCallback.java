/*
 * On completion, restarts the QR scanner on the activity reached through HomeIdCheckResultHandler:
 * startSpot resumes recognition and showScanRect shows the scan frame again.
 */
package app.ui.login.callbacks;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.cache.Callback;

public class QrCodeViewCallback implements Callback {

    public final HomeIdCheckResultHandler handler;

    public QrCodeViewCallback(HomeIdCheckResultHandler cameraScanCodeForAddFamily) {
        handler = cameraScanCodeForAddFamily;
    }

    @Override
    public void onComplete() {
        // The scan view is read through the handler at call time, so the callback acts on
        // whichever activity the handler holds.
        QRCodeView qrviewQrcodeView = handler.activity.scanView;
        qrviewQrcodeView.startSpot();
        qrviewQrcodeView.showScanRect();
    }
}
