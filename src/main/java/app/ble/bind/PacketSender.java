/*
 * Writes queued packets to the BleConnection singleton's characteristic one at a time on its own
 * thread, pausing one second after each. Each write gets a callback that only logs on success. The
 * first failure sets a flag that ends the loop and, on the main thread, reports the error to the
 * listener and closes the bind connection. The queue is drained with poll, so packets not yet sent
 * stay in it after a failure.
 */
package app.ble.bind;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import app.util.MathUtil;
import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindCallback;
import ble.BleConnection;
import ble.callback.BleCallback;
import ble.connect.BleOperation;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bluetoothbase.common.BleExceptionCode;
import com.calsalio.bluetoothbase.common.DataType;
import com.calsalio.bluetoothbase.exception.BleException;
import com.calsalio.bluetoothbase.exception.OtherException;
import com.calsalio.bluetoothoperate.mode.DataInfo;
import com.calsalio.log.Logc;

import java.util.Objects;
import java.util.Queue;

public class PacketSender implements Runnable {

    /**
     * Holds DataInfo entries in send order; run removes one per pass of the loop.
     */
    public final Queue packets;
    public final BleBindLogic owner;
    public final BindCallback listener;
    /**
     * Volatile so that a failure reported outside the sending thread is seen by the loop.
     */
    private volatile boolean failed;

    public PacketSender(BleBindLogic bleBindLogic, Queue queue, BindCallback bindCallback) {
        this.owner = bleBindLogic;
        this.packets = queue;
        this.listener = bindCallback;
    }

    @Override
    public void run() {
        // The flag is read only at the top of the loop, so after a failed write the one-second
        // sleep still finishes before the loop stops.
        while (!this.failed && !this.packets.isEmpty()) {
            BleConnection connection = BleConnection.getInstance();
            // Cloning means setting the characteristic's value never shares the array held by the
            // queued DataInfo.
            byte[] data = (byte[]) ((DataInfo) this.packets.poll()).data.clone();
            BleCallback callback = new BleCallback() {
                @Override
                public void onResult(Object obj, int i) {
                    BluetoothGattCharacteristic bluetoothGattCharacteristic = (BluetoothGattCharacteristic) obj;
                    StringBuilder builder = MathUtil.newBuilder("uu===蓝牙发送0x0090数据成功 包数:");
                    builder.append(packets.size());
                    Logc.b(builder.toString());
                    // The size logged is what is still queued, because this packet was already
                    // polled.
                    if (packets.size() > 0) {
                        builder = MathUtil.newBuilder("uu===分包发送:");
                        builder.append(packets.size());
                        Logc.b(builder.toString());
                    }
                }

                @Override
                public void onFailure(final BleException bleException) {
                    failed = true;
                    StringBuilder builder = MathUtil.newBuilder("uu===蓝牙发送0x0090数据失败:");
                    builder.append(bleException.getDescription());
                    Logc.b(builder.toString());
                    // The listener call and the connection close are posted to the main looper, so
                    // they run there whichever thread reported the failure.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(new Exception(bleException.getDescription()));
                            if (AppDelegate.getAppContext() != null) {
                                ModuleManager moduleManager = ModuleManager.getInstance();
                                AppDelegate.getAppContext().getResources().getString(R.string.ble_wifi_failed_0090);
                                bleException.getDescription();
                                Objects.requireNonNull(moduleManager);
                            }
                            BleBindLogic.closeConnection(owner);
                        }
                    });
                }
            };
            Objects.requireNonNull(connection);
            BluetoothGattCharacteristic characteristic = connection.characteristic;
            // A missing characteristic or GATT fails this packet through the same callback, which
            // stops the loop and closes the connection.
            if (characteristic == null) {
                callback.onFailure(new OtherException("this characteristic is null!"));
                Logc.HetLogRecordTag tag = Logc.HetLogRecordTag.BLUETOOTH_EX_LOG;
                Logc.d("this characteristic is null!");
            } else if (connection.gatt == null) {
                callback.onFailure(new BleException(BleExceptionCode.GATT_ERR, "null gatt"));
            } else {
                // The value is set on the shared characteristic first. The operation is then
                // queued with the callback before writeCharacteristic is issued, and
                // checkWriteResult gets that call's boolean result together with the callback.
                characteristic.setValue(data);
                BleOperation operation = new BleOperation();
                operation.data = connection.characteristic;
                operation.dataType = DataType.OUT;
                operation.callback = callback;
                connection.enqueue(operation);
                connection.checkWriteResult(connection.gatt.writeCharacteristic(connection.characteristic), callback);
            }
            // The fixed one-second pause paces the writes; the loop never waits for onResult
            // before sending the next packet.
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
