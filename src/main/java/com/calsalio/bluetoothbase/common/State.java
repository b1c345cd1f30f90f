/*
 * Five connection states, from disconnected through scanning to connected, in that declared order.
 */
package com.calsalio.bluetoothbase.common;

/**
 * State of the BLE connection.
 */
public enum State {
    DISCONNECTED,
    SCAN_PROCESS,
    SCAN_TIMEOUT,
    CONNECTING,
    CONNECTED
}
