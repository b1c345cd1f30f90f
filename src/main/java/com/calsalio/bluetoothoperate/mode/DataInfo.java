/*
 * Mutable packet holder with public fields, and its nested DataType is separate from the common
 * one.
 */
package com.calsalio.bluetoothoperate.mode;

/**
 * One BLE packet (at most 20 bytes) queued for sending.
 */
public class DataInfo {
    public enum DataType {
        SEND,
        RECEIVE
    }

    public byte[] data;
    public DataType type;
}
