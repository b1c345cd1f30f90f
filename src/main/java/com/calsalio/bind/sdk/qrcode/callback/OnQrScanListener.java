/*
 * Single-method callback, so a lambda fits, and the boolean returned is the listener's own
 * decision.
 */
package com.calsalio.bind.sdk.qrcode.callback;

/**
 * Gets the text of a scanned QR code; returns whether it took it.
 */
public interface OnQrScanListener {
    boolean onQrResult(String qrResult);
}
