/*
 * OtherException always carries OTHER, while the other kinds are chosen by whoever builds a
 * BleException.
 */
package com.calsalio.bluetoothbase.common;

/**
 * Kinds of BLE failure.
 */
public enum BleExceptionCode {
    TIMEOUT,
    CONNECT_ERR,
    GATT_ERR,
    OTHER
}
