/*
 * Called once for each ScanResult, so a scan that finds several networks calls it several times.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.help;

import android.net.wifi.ScanResult;

/**
 * Gets each network an AP worker's scan finds.
 */
public interface OnWiFiScanListener {
    void onWiFiFound(ScanResult scanResult);
}
