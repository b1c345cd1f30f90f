/*
 * Wraps a scanned BluetoothDevice with the values from its scan. The device and scan record are
 * fixed at construction, while the RSSI and timestamp change together through updateRssiReading
 * when the device is seen again. The address and name are read from the device on every call.
 */
package com.calsalio.bluetoothbase.model;

import android.bluetooth.BluetoothDevice;

/**
 * A device seen in a LE scan: the device, its latest RSSI, its scan record and when it was seen.
 */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private int rssi;
    private final byte[] scanRecord;
    private long timestamp;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        // Returns the array that was passed in, not a copy, so changes made through it show in
        // this object.
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void updateRssiReading(long timestamp, int rssi) {
        this.timestamp = timestamp;
        this.rssi = rssi;
    }
}
