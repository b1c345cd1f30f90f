/*
 * Handles Wi-Fi state, scan-result, signal-strength and supplicant-state broadcasts, checking the
 * intent's action against each of those four action strings in turn.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.SupplicantState;

public class WifiBroadcast extends BroadcastReceiver {

    // 以下每个分支都会抛出NullPointerException
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
            throw null;
        }
        if ("android.net.wifi.SCAN_RESULTS".equals(intent.getAction())) {
            throw null;
        }
        if ("android.net.wifi.RSSI_CHANGED".equals(intent.getAction())) {
            throw null;
        }
        if ("android.net.wifi.supplicant.STATE_CHANGE".equals(intent.getAction())) {
            // The supplicant branch reads the new SupplicantState from the intent's "newState"
            // extra before the throw.
            SupplicantState state = intent.getParcelableExtra("newState");
            throw null;
        }
    }

}
