/*
 * Single-method callback, so a lambda can implement it, and its argument is the SSID of the joined
 * network.
 */
package com.calsalio.bind.logic.api.bind.modules.ap.help;

/**
 * Told when an AP worker has joined the network it was sent to.
 */
public interface OnWiFiConnectListener {
    void onWiFiConnected(String ssid);
}
