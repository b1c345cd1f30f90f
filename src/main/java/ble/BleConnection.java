/*
 * Keeps a single BLE session. init takes the application context and adapter, scan or setScanner
 * starts a BleScanner, connect opens GATT and discovers services, select picks a characteristic
 * and descriptor by UUID, and read queues an operation before asking the stack. The GATT callbacks
 * then take the matching queued operation and answer its BleCallback. pendingOperations and
 * pendingReads are static, so they are shared across connections. Callers must connect and select
 * before read, because read fails at once without gatt and characteristic.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calsalio.bluetoothbase.common.BleExceptionCode;
import com.calsalio.bluetoothbase.common.DataType;
import com.calsalio.bluetoothbase.common.State;
import com.calsalio.bluetoothbase.exception.BleException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

import ble.callback.BleCallback;
import ble.callback.GattCallback;
import ble.connect.BleOperation;
import ble.scan.BleScanner;

/**
 * The one BLE link of the bind flow: LE scans, one GATT connection, the selected characteristic
 * and descriptor, and the queue of reads, writes and notification waits whose callbacks the GATT
 * events answer.
 */
public class BleConnection {
    /**
     * Set by getInstance on first use; it is public, so other code can read or replace it.
     */
    public static BleConnection instance;
    /** Operations waiting for their GATT event. */
    public static Queue<BleOperation> pendingOperations = new ConcurrentLinkedQueue<>();
    /** Queued operations that wait for a read result rather than a notification. */
    private static final Set<BleOperation> pendingReads =
            Collections.newSetFromMap(new ConcurrentHashMap<BleOperation, Boolean>());

    public Context context;
    public BluetoothAdapter adapter;
    /**
     * Changed only by connect, the GATT callbacks, the timeout, disconnect and close. CONNECTED is
     * set after successful service discovery, not when the link comes up.
     */
    public State state = State.DISCONNECTED;
    public BluetoothGatt gatt;
    public BluetoothGattCharacteristic characteristic;
    public BluetoothGattDescriptor descriptor;
    public BleScanner scanner;
    public GattCallback gattCallback;
    /**
     * Used by setScanner only. scan uses scanTimeout, and connect passes connectTimeout to
     * postDelayed as milliseconds.
     */
    public int timeout = 10000;
    public int scanTimeout = 10000;
    public int connectTimeout = 10000;
    /**
     * Main-looper handler that runs the connect timeout, so the timeout check happens on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public static BleConnection getInstance() {
        // Creation happens under the class lock and is checked again inside it, so two threads
        // racing past the first check do not both construct.
        if (instance == null) {
            synchronized (BleConnection.class) {
                if (instance == null) {
                    instance = new BleConnection();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept because the singleton outlives any activity that calls
        // init.
        this.context = context.getApplicationContext();
        BluetoothManager manager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Falls back to the default adapter when the system service is unavailable.
        adapter = manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Scans with scanTimeout.
     */
    public void scan(BleScanner scanner) {
        this.scanner = scanner;
        // The scanner gets a back reference and its timeout before startScan runs.
        scanner.connection = this;
        scanner.timeout = scanTimeout;
        scanner.scanEnable = true;
        scanner.startScan();
    }

    /**
     * Scans with timeout.
     */
    public void setScanner(BleScanner scanner) {
        this.scanner = scanner;
        scanner.connection = this;
        scanner.timeout = timeout;
        scanner.scanEnable = true;
        scanner.startScan();
    }

    /**
     * Stops a running scan.
     */
    public void stop() {
        // The same startScan entry is called again, with scanEnable cleared and the scanner's
        // pending handler messages removed. With no scanner nothing happens.
        if (scanner != null) {
            scanner.scanEnable = false;
            scanner.handler.removeCallbacksAndMessages(null);
            scanner.startScan();
        }
    }

    public void connect(final BluetoothDevice device, boolean autoConnect, final GattCallback callback) {
        this.gattCallback = callback;
        state = State.CONNECTING;
        // Operations left from an earlier link are dropped, so their callbacks cannot be answered
        // by this link's events.
        pendingOperations.clear();
        gatt = device.connectGatt(context, autoConnect, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    // The gatt passed to the callback replaces the one connectGatt returned, and
                    // service discovery then decides success.
                    gatt = g;
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // Read before state is overwritten. A drop after successful discovery goes to
                    // onNotify with the device address; a drop during connecting or discovery is a
                    // CONNECT_ERR failure.
                    boolean wasConnected = state == State.CONNECTED;
                    state = State.DISCONNECTED;
                    if (wasConnected) {
                        callback.onNotify(device.getAddress());
                    } else {
                        callback.onFailure(new BleException(BleExceptionCode.CONNECT_ERR, "connect failed, status " + status));
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    // Only now is the link usable, which also keeps the connect timeout from
                    // tearing it down.
                    state = State.CONNECTED;
                    callback.onSuccess(g, status);
                } else {
                    callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "service discovery failed, status " + status));
                }
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                BleOperation operation = take(DataType.IN, c, true);
                if (operation != null) {
                    // Removing it from pendingReads as well keeps the two collections in step once
                    // the read is answered.
                    pendingReads.remove(operation);
                }
                if (operation != null && operation.callback != null) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        operation.callback.onResult(c.getValue(), status);
                    } else {
                        operation.callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "read failed, status " + status));
                    }
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // Takes the first OUT operation for this characteristic. On success the callback
                // gets the characteristic object itself, not its bytes.
                BleOperation operation = take(DataType.OUT, c, true);
                if (operation != null && operation.callback != null) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        operation.callback.onResult(c, status);
                    } else {
                        operation.callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "write failed, status " + status));
                    }
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
                // A notification wait stays queued: the device may notify more than once.
                BleOperation operation = takeNotifyWait();
                if (operation != null && operation.callback != null) {
                    // Every notification goes to the first queued IN operation that is not a read,
                    // whichever characteristic changed. The status passed on is always
                    // GATT_SUCCESS.
                    operation.callback.onResult(c.getValue(), BluetoothGatt.GATT_SUCCESS);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
                // Matched by identity with the descriptor. Success is silent; only a failed status
                // reaches the callback.
                BleOperation operation = take(DataType.OUT, d, true);
                if (operation != null && operation.callback != null && status != BluetoothGatt.GATT_SUCCESS) {
                    operation.callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "descriptor write failed, status " + status));
                }
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fires connectTimeout ms after connectGatt, 10 s by default. If discovery has not
                // succeeded by then, the link is torn down, close clears both queues, and the
                // caller gets a TIMEOUT failure.
                if (state == State.CONNECTING) {
                    disconnect();
                    close();
                    callback.onFailure(new BleException(BleExceptionCode.TIMEOUT, "connect time out"));
                }
            }
        }, connectTimeout);
    }

    /**
     * The first queued operation of that direction (and target, if given); removed when asked.
     */
    public static BleOperation take(DataType type, Object target, boolean remove) {
        for (Iterator<BleOperation> it = pendingOperations.iterator(); it.hasNext(); ) {
            BleOperation operation = it.next();
            // A null target, or an operation with no data, matches anything of that direction;
            // otherwise data must be the same object, not an equal one. For example, a write event
            // on characteristic A with queue [OUT data=B, OUT data=null] takes the second entry.
            if (operation.dataType == type && (target == null || operation.data == null || operation.data == target)) {
                if (remove) {
                    it.remove();
                }
                return operation;
            }
        }
        return null;
    }

    private static BleOperation takeNotifyWait() {
        // Unlike take, this never removes, and it skips operations registered in pendingReads, so
        // a read waiting for its result is not answered by a notification.
        for (BleOperation operation : pendingOperations) {
            if (operation.dataType == DataType.IN && !pendingReads.contains(operation)) {
                return operation;
            }
        }
        return null;
    }

    /**
     * Selects the characteristic (and descriptor, if named) that the next read goes to.
     */
    public void readCharacteristic(String serviceUuid, String characteristicUuid, String descriptorUuid) {
        // Only selection happens here; read starts the actual read.
        select(serviceUuid, characteristicUuid, descriptorUuid);
    }

    /**
     * Selects the characteristic (and descriptor, if named) that notifies or is written.
     */
    public void enableNotify(String serviceUuid, String characteristicUuid, String descriptorUuid) {
        // Only selection happens here as well: no descriptor is written and nothing is enabled in
        // the stack.
        select(serviceUuid, characteristicUuid, descriptorUuid);
    }

    public final void select(String serviceUuid, String characteristicUuid, String descriptorUuid) {
        // Both are cleared first, so a failed lookup leaves nothing selected and a later read
        // fails rather than using an old characteristic.
        characteristic = null;
        descriptor = null;
        if (gatt == null) {
            return;
        }
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
        if (service != null && characteristicUuid != null) {
            characteristic = service.getCharacteristic(UUID.fromString(characteristicUuid));
            if (characteristic != null && descriptorUuid != null) {
                descriptor = characteristic.getDescriptor(UUID.fromString(descriptorUuid));
            }
        }
    }

    /**
     * Reads the selected characteristic; the callback gets its value.
     */
    public void read(BleCallback callback) {
        if (gatt == null || characteristic == null) {
            callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "no characteristic to read"));
            return;
        }
        BleOperation operation = new BleOperation();
        operation.data = characteristic;
        operation.dataType = DataType.IN;
        operation.callback = callback;
        // Registered as a read before it is queued, so a notification arriving in between cannot
        // take it as a notification wait.
        pendingReads.add(operation);
        enqueue(operation);
        // If the stack refuses the read, no onCharacteristicRead will come, so the operation is
        // removed from both collections and failed now.
        if (!gatt.readCharacteristic(characteristic)) {
            pendingOperations.remove(operation);
            pendingReads.remove(operation);
            callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "read not started"));
        }
    }

    public void enqueue(BleOperation operation) {
        // An OUT operation must be queued before its write starts, or the completion event finds
        // nothing to answer.
        pendingOperations.add(operation);
    }

    /**
     * A write the stack refused never gets its event: report it now.
     */
    public void checkWriteResult(boolean started, BleCallback callback) {
        if (!started) {
            // Removes the first OUT operation for the selected characteristic, or one with no
            // target, so the refused write leaves no stale entry.
            take(DataType.OUT, characteristic, true);
            callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "write not started"));
        }
    }

    public void disconnect() {
        if (gatt != null) {
            // Asks the stack to drop the link; the GATT object stays open until close.
            gatt.disconnect();
        }
        // State is set at once, so a later disconnect event sees no prior connection and reports
        // onFailure rather than onNotify.
        state = State.DISCONNECTED;
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        // Drops all queued operations without calling their callbacks.
        pendingOperations.clear();
        pendingReads.clear();
        state = State.DISCONNECTED;
    }
}
