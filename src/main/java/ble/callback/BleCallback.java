/*
 * Callback contract giving a typed result with an integer state, or a BleException.
 */
package ble.callback;

import com.calsalio.bluetoothbase.exception.BleException;

public interface BleCallback<T> {

    void onResult(T result, int state);

    void onFailure(BleException exception);
}
