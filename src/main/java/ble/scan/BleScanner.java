/*
 * Drives Android's legacy LE scan. startScan either begins a scan, with an optional timeout, or
 * stops it, depending on scanEnable. It does nothing when no BleConnection is attached. Each
 * result reaches onLeScan, is wrapped with the current time, and goes to the subclass through
 * onDeviceFound. A static flag shared by all instances rejects overlapping starts through onError,
 * and scan progress or timeout is recorded on the connection's state.
 */
package ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.calsalio.bluetoothbase.common.State;
import com.calsalio.bluetoothbase.model.BluetoothLeDevice;
import com.calsalio.log.Logc;

import ble.BleConnection;

import java.util.concurrent.atomic.AtomicBoolean;

@TargetApi(18)
public abstract class BleScanner implements BluetoothAdapter.LeScanCallback {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Because the flag is static, only one scan is allowed at a time across every scanner
     * instance.
     */
    public static final AtomicBoolean scanning = new AtomicBoolean(false);

    public BleConnection connection;
    /**
     * Milliseconds before the scan is stopped. With zero or a negative value, no timeout is
     * scheduled.
     */
    public int timeout = -1;
    public boolean scanEnable = true;
    private Runnable timeoutTask;

    // Starts scanning when scanEnable is set, otherwise stops it
    public void startScan() {
        if (connection == null) {
            return;
        }
        if (scanEnable) {
            if (scanning.get()) {
                onError("already scanning!");
                return;
            }
            Logc.b("robin:--------scanning-------");
            if (connection.adapter != null) {
                connection.adapter.startLeScan(this);
                connection.state = State.SCAN_PROCESS;
            }
            // The flag is set even when the adapter is null, so a later start reports an error
            // until a stop clears it.
            scanning.set(true);

            if (timeout > 0) {
                timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        connection.state = State.SCAN_TIMEOUT;
                        if (connection.adapter != null) {
                            connection.adapter.stopLeScan(BleScanner.this);
                        }
                        scanning.set(false);
                        onScanTimeout();
                    }
                };
                // The task runs on the main looper. A stop call removes the stored task so it
                // cannot fire after a manual stop.
                handler.postDelayed(timeoutTask, timeout);
            }
        } else {
            if (timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                timeoutTask = null;
            }
            scanning.set(false);
            if (connection.adapter != null) {
                connection.adapter.stopLeScan(this);
            }
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Logc.b("onLeScan:" + device.getAddress());
        onDeviceFound(new BluetoothLeDevice(device, rssi, scanRecord, System.currentTimeMillis()));
    }

    public abstract void onDeviceFound(BluetoothLeDevice bleDevice);

    public abstract void onScanTimeout();

    public abstract void onError(String msg);

}
