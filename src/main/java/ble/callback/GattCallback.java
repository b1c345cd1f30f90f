/*
 * Receives GATT outcomes: success with a characteristic type, a notify for a MAC, or a failure.
 */
package ble.callback;

import android.bluetooth.BluetoothGatt;

import com.calsalio.bluetoothbase.exception.BleException;

public interface GattCallback {

    void onSuccess(BluetoothGatt bluetoothGatt, int charType);

    void onNotify(String mac);
    void onFailure(BleException exception);
}
