/*
 * Receives a QR scan result and hands the scanned text to the ErrorListener's onError, then
 * returns true on every path to report the result as handled.
 */
package com.calsalio.bind.api.util;

import com.calsalio.bind.sdk.qrcode.callback.OnQrScanListener;

import app.log.LogMarker;
import module.listener.error.ErrorListener;

/**
 * Forwards the scanned QR content to the listener.
 */
public class QrScanCallback1 implements OnQrScanListener {
    LogMarker logMarker;
    private final ErrorListener listener;

    public QrScanCallback1(LogMarker logMarker, ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onQrResult(String qrResult) {
        // With a null listener the text is dropped but true is still returned.
        if (listener != null) {
            listener.onError(qrResult);
        }

        return true;
    }
}
