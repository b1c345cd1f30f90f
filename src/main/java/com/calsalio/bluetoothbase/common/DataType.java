/*
 * Two-valued tag for queued GATT operations, separate from the DataType nested in DataInfo, which
 * names SEND and RECEIVE.
 */
package com.calsalio.bluetoothbase.common;

/**
 * Direction of a queued GATT operation: IN reads or waits for a notification, OUT writes.
 */
public enum DataType {
    IN,
    OUT
}
