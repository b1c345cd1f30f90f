/*
 * Drives the BLE side of provisioning once a GATT connection is up: it enables notifications and
 * then reacts to what the device reports back. A two-byte notification starts building one frame
 * from the bind code and the Wi-Fi SSID, password and capabilities. When a server is configured,
 * its IPv4 address and port are added. The frame is cut into 20-byte packets and handed to a
 * PacketSender thread. A longer reply carries the device MAC, which is stored on the bind task's
 * product before success is reported and the connection is closed. A connection failure closes the
 * shared GATT and, when the task has a connect listener, retries after five seconds.
 */
package app.ble.bind;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.util.MathUtil;
import app.bind.BindManager;
import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindCallback;
import app.wifi.network.WifiUtils;
import app.util.CommonUtil;
import ble.BleConnection;
import ble.callback.BleCallback;
import ble.callback.GattCallback;
import ble.connect.BleOperation;
import app.device.check.crc.ChecksumTable;
import util.bytes.ByteUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.modules.ble.model.BelDetailBean;
import com.calsalio.bind.logic.bean.ServerInfoBean;
import com.calsalio.bluetoothbase.common.DataType;
import com.calsalio.bluetoothbase.exception.BleException;
import com.calsalio.bluetoothbase.exception.OtherException;
import com.calsalio.bluetoothoperate.mode.DataInfo;
import com.calsalio.log.Logc;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Objects;

/**
 * Every callback below uses these fields. The bind task supplies the bind code, SSID info, product
 * and handler, and bindListener receives the final success or failure.
 */
public class BleConnectCallback implements GattCallback {

    public final BindCallback bindListener;
    public final BleBindLogic bindTask;
    public final BleConnection bleClient;
    public final BelDetailBean deviceDetail;

    public BleConnectCallback(BleBindLogic bleBindLogic, BindCallback bindCallback, BleConnection bleClient, BelDetailBean belDetailBean) {
        this.bindTask = bleBindLogic;
        this.bindListener = bindCallback;
        this.bleClient = bleClient;
        this.deviceDetail = belDetailBean;
    }

    /**
     * Runs once the GATT connection succeeds; the int argument is unused. One BleCallback is
     * attached both to a read of the client's characteristic and to the descriptor write that
     * turns notifications on, so replies from either land in the same onResult.
     */
    @Override
    public void onSuccess(BluetoothGatt bluetoothGatt, int i) {
        Logc.b("uu===蓝牙连接成功");
        BleConnection.getInstance().enableNotify("0000D001-0000-1000-8000-00805F9B34FB", "00000002-0000-1000-8000-00805F9B34FB",
                "00002902-0000-1000-8000-00805f9b34fb");
        final BleCallback<byte[]> bleCallback = new BleCallback<byte[]>() {
            @Override
            public void onResult(byte[] data, int i) {
                // Starts as the size of a frame with no body: one head byte, two length bytes, one
                // fixed byte, two command bytes and one checksum byte.
                int frameLength = 7;
                // A two-byte notification starts provisioning and a reply longer than seven bytes
                // completes it; any other length is ignored.
                if (data.length == 2) {
                    byte[] lengthBytes;
                    byte[] body = null;
                    BleConnection.getInstance().enableNotify("0000D001-0000-1000-8000-00805F9B34FB", "00000001-0000-1000-8000-00805F9B34FB", null);
                    BleBindLogic task = BleConnectCallback.this.bindTask;
                    String bindCode = task.bindCode;
                    String ssid = task.ssidInfo.getSsid();
                    byte[] payload = WifiUtils.buildRawPayload(bindCode, ssid, task.ssidInfo.getPass(), WifiUtils.getCapabilitiesForSsid(AppDelegate
                            .getAppContext(), ssid));
                    ServerInfoBean serverInfo = BindManager.getInstance().getBindLogic().serverInfo;
                    if (serverInfo != null) {
                        // The server IP must be a dotted IPv4 string of four decimal parts. A
                        // hostname or fewer parts makes parseInt or the array index throw inside
                        // this callback.
                        String[] split = serverInfo.getServerIp().split("\\.");
                        byte[] ipBytes = new byte[]{(byte) (Integer.parseInt(split[0]) & 255), (byte) (Integer
                                .parseInt(split[1]) & 255), (byte) (Integer.parseInt(split[2]) & 255), (byte) (Integer
                                .parseInt(split[3]) & 255)};
                        byte[] portBytes = ByteUtils.toBytes(serverInfo.getServerPort());
                        // The six extra bytes hold the four IP bytes and the port bytes, so
                        // ByteUtils.toBytes must yield exactly two bytes here or the put overflows
                        // the buffer.
                        ByteBuffer serverBuffer = ByteBuffer.allocate(payload.length + 6);
                        serverBuffer.put(payload);
                        serverBuffer.put(ipBytes);
                        serverBuffer.put(portBytes);
                        serverBuffer.flip();
                        payload = serverBuffer.array();
                    }
                    if (payload != null) {
                        body = (byte[]) payload.clone();
                    }
                    byte[] command = (byte[]) new byte[]{(byte) 0, (byte) 144}.clone();
                    if (body != null) {
                        // Example: a 30-byte body gives frameLength 37 and a length field of 34.
                        // That field counts the fixed byte, the two command bytes, the body and
                        // the checksum byte.
                        frameLength = 7 + body.length;
                        lengthBytes = CommonUtil.intToBytes(body.length + 4, 2);
                    } else {
                        lengthBytes = CommonUtil.intToBytes(4, 2);
                    }
                    ByteBuffer frameBuffer = ByteBuffer.allocate(frameLength);
                    frameBuffer.put((byte) 58);
                    frameBuffer.put(lengthBytes);
                    frameBuffer.put((byte) 1);
                    frameBuffer.put(command);
                    if (body != null) {
                        frameBuffer.put(body);
                    } else {
                        frameBuffer.put(new byte[0]);
                    }
                    // table-driven checksum over all bytes between the head byte and the checksum byte
                    int checkedLength = frameLength - 2;
                    // With frameLength 37 this copies indices 1 to 35, leaving out the head byte
                    // and leaving index 36 for the checksum. Each step looks up the running
                    // checksum XOR the next byte, masked to 0–255, in the table.
                    byte[] checked = new byte[checkedLength];
                    System.arraycopy(frameBuffer.array(), 1, checked, 0, checkedLength);
                    byte checksum = 0;
                    for (int index = 0; index < checkedLength; index++) {
                        checksum = ChecksumTable.table[(checksum ^ checked[index]) & 0xff];
                    }
                    // The buffer position is now frameLength - 1, so the checksum fills exactly
                    // the last byte.
                    frameBuffer.put(checksum);
                    byte[] frame = frameBuffer.array();
                    StringBuilder stringBuilder = MathUtil.newBuilder("uu===蓝牙准备发送数据:");
                    stringBuilder.append(frame.length);
                    Logc.h(stringBuilder.toString());
                    Logc.h("uu===蓝牙准备发送数据(" + "body" + "):" + (payload == null ? 0 : payload.length));
                    Objects.requireNonNull(BleConnectCallback.this.bindTask);
                    LinkedList packets = new LinkedList<>();
                    if (frame != null) {
                        // split the frame into packets of at most 20 bytes
                        int offset = 0;
                        // Example: a 37-byte frame yields a 20-byte packet and then a 17-byte
                        // packet. Every frame has at least 7 bytes, so the loop always runs at
                        // least once.
                        do {
                            int remaining = frame.length - offset;
                            byte[] rest = new byte[remaining];
                            System.arraycopy(frame, offset, rest, 0, frame.length - offset);
                            byte[] packet;
                            if (remaining <= 20) {
                                packet = new byte[remaining];
                                System.arraycopy(rest, 0, packet, 0, remaining);
                                offset += remaining;
                            } else {
                                packet = new byte[20];
                                System.arraycopy(frame, offset, packet, 0, 20);
                                offset += 20;
                            }
                            DataInfo info = new DataInfo();
                            // Each packet is queued as a SEND DataInfo that holds its own copy of
                            // the bytes.
                            info.data = (byte[]) packet.clone();
                            info.type = DataInfo.DataType.SEND;
                            packets.offer(info);
                        } while (offset < frame.length);
                    }
                    BleBindLogic sendTask = BleConnectCallback.this.bindTask;
                    BindCallback listener = BleConnectCallback.this.bindListener;
                    Objects.requireNonNull(sendTask);
                    // Sending runs on a new thread because PacketSender sleeps between writes.
                    // This callback returns at once, and write failures are reported from that
                    // thread.
                    new Thread(new PacketSender(sendTask, packets, listener)).start();
                } else if (data.length > 7) {
                    // The MAC is read from offsets 6 to 11, so this branch needs a reply of at
                    // least 12 bytes; a reply of 8 to 11 bytes makes arraycopy throw.
                    byte[] macBytes = new byte[6];
                    System.arraycopy(data, 6, macBytes, 0, 6);
                    String macStr = ByteUtils.formatMac(macBytes);
                    StringBuilder stringBuilder2 = MathUtil.newBuilder("uu===蓝牙 收到0xA090数据:");
                    stringBuilder2.append(ByteUtils.toHex(data));
                    stringBuilder2.append(" mac:");
                    stringBuilder2.append(macStr);
                    Logc.m(stringBuilder2.toString());
                    BleBindLogic task = BleConnectCallback.this.bindTask;
                    String bindCode = task.bindCode;
                    if (bindCode != null) {
                        task.product.setBindCode(bindCode);
                    }
                    // Order matters here: the product gets the bind code and the MAC before
                    // onSuccess hands it to the listener, and only then is the connection closed.
                    BleConnectCallback.this.bindTask.product.setDeviceMacAddr(macStr);
                    BleConnectCallback.this.bindListener.onSuccess(BleConnectCallback.this.bindTask.product);
                    BleBindLogic.closeConnection(BleConnectCallback.this.bindTask);
                }
            }

            // A failed read or notification setup passes the description to the bind listener and
            // closes the connection; no retry happens on this path.
            @Override
            public void onFailure(BleException bleException) {
                StringBuilder stringBuilder = MathUtil.newBuilder("uu ############### 蓝牙接受0xA090失败 ");
                stringBuilder.append(bleException.getDescription());
                Logc.b(stringBuilder.toString());
                BleConnectCallback.this.bindListener.onFailed(new Exception(bleException.getDescription()));
                if (AppDelegate.getAppContext() != null) {
                    ModuleManager moduleManager = ModuleManager.getInstance();
                    AppDelegate.getAppContext().getResources().getString(R.string.ble_wifi_failed_a090);
                    bleException.getDescription();
                    Objects.requireNonNull(moduleManager);
                }
                BleBindLogic.closeConnection(BleConnectCallback.this.bindTask);
            }
        };
        BleConnection mBleClient = this.bleClient;
        BluetoothGattCharacteristic readCharacteristic = mBleClient.characteristic;
        // The read is queued on the client before notifications are enabled on the GATT, and both
        // operations share bleCallback.
        BleOperation readOperation = new BleOperation();
        readOperation.data = readCharacteristic;
        readOperation.dataType = DataType.IN;
        readOperation.callback = bleCallback;
        mBleClient.enqueue(readOperation);
        BleConnection mBleClient2 = this.bleClient;
        BluetoothGattCharacteristic bluetoothGattCharacteristic = mBleClient2.characteristic;
        BluetoothGattDescriptor bluetoothGattDescriptor = mBleClient2.descriptor;
        if (bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() | 16) > 0) {
            BluetoothGatt bluetoothGatt2 = mBleClient2.gatt;
            if (bluetoothGatt2 != null) {
                Logc.a("Characteristic set notification value: true");
                // The descriptor is written only when setCharacteristicNotification succeeds and a
                // descriptor exists. Otherwise nothing further happens here and no failure is
                // reported.
                if (bluetoothGatt2.setCharacteristicNotification(bluetoothGattCharacteristic, true) && bluetoothGattDescriptor != null) {
                    Logc.a("Descriptor set notification value: true");
                    BleOperation notifyOperation = new BleOperation();
                    notifyOperation.data = bluetoothGattDescriptor;
                    notifyOperation.dataType = DataType.OUT;
                    notifyOperation.callback = bleCallback;
                    // The operation joins the shared pendingOperations list before writeDescriptor
                    // is issued, so it is already queued when that write completes.
                    BleConnection.pendingOperations.add(notifyOperation);
                    bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    bluetoothGatt2.writeDescriptor(bluetoothGattDescriptor);
                }
            }
        } else {
            // With no characteristic, the failure goes straight through bleCallback, which informs
            // the listener and closes the connection.
            bleCallback.onFailure(new OtherException("Characteristic [not supports] readable!"));
            Logc.HetLogRecordTag tag = Logc.HetLogRecordTag.BLUETOOTH_EX_LOG;
            Logc.d("Characteristic [not supports] readable!");
        }
    }

    /**
     * Only logs the disconnect; no listener is told and no state is cleared.
     */
    @Override
    public void onNotify(String str) {
        Logc.h("uu############### 蓝牙断开");
    }

    /**
     * On connection failure with a connectListener set, a reconnect to the same device with the
     * false flag is posted on the task's handler after 5000 ms. In every case the BleConnection
     * singleton's gatt, not bleClient's, is closed right away.
     */
    @Override
    @TargetApi(18)
    public void onFailure(BleException bleException) {
        StringBuilder builder = MathUtil.newBuilder("uu ############### 蓝牙连接失败 ");
        builder.append(bleException.getDescription());
        Logc.b(builder.toString());
        BleBindLogic task = this.bindTask;
        if (task.connectListener != null) {
            task.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BleConnectCallback.this.bleClient.connect(BleConnectCallback.this.deviceDetail
                            .getDev(), false, BleConnectCallback.this.bindTask.connectListener);
                }
            }, 5000L);
        }
        if (BleConnection.getInstance().gatt != null) {
            BleConnection.getInstance().gatt.close();
        }
    }
}
