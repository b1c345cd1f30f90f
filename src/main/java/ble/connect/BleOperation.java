/*
 * Mutable holder pairing a payload and callback with a data direction that defaults to
 * DataType.OUT.
 */
package ble.connect;

import com.calsalio.bluetoothbase.common.DataType;

import ble.callback.BleCallback;

public class BleOperation {
    public DataType dataType = DataType.OUT;
    public Object data;
    public BleCallback callback;
}
