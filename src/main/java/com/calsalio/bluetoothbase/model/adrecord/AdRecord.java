/*
 * Immutable holder of one advertising record's length, type and data as its parser passed them,
 * and the data array is kept as given, not copied.
 */
package com.calsalio.bluetoothbase.model.adrecord;

/**
 * One record of a BLE advertisement: its length, AD type and data bytes.
 */
public class AdRecord {
    private final int length;
    private final int type;
    private final byte[] data;

    public AdRecord(int length, int type, byte[] data) {
        this.length = length;
        this.type = type;
        this.data = data;
    }

    public int getLength() {
        return length;
    }

    public int getType() {
        return type;
    }

    public byte[] getData() {
        return data;
    }
}
