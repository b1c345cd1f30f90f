/*
 * Carries a BLE bind from a successful connection through two version reads. When the GATT
 * connection succeeds, it reads one characteristic and stores the result as the MCU version on the
 * module's deviceProduct. It then reads a second characteristic through BleVersionReader, which
 * finishes the chain. A connection failure or a failed first read reports to bindCallback, posts a
 * localized notice through ModuleManager when an app context exists, and releases the module.
 */
package ble.bind.connect;

import android.bluetooth.BluetoothGatt;

import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindCallback;
import app.util.CommonUtil;
import ble.BleConnection;
import ble.callback.BleCallback;
import ble.callback.GattCallback;
import util.bytes.ByteUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleTwoRomImpl;
import com.calsalio.bluetoothbase.exception.BleException;
import com.calsalio.log.Logc;

public class BleConnectListener implements GattCallback {

    /**
     * Module whose deviceProduct receives both versions and whose release ends the session; it is
     * also handed to the BleVersionReader created for the second read.
     */
    public final BleModuleTwoRomImpl bleModule;
    public final BindCallback bindCallback;

    public BleConnectListener(BleModuleTwoRomImpl bleModuleTwoRom, BindCallback bindCallback) {
        this.bleModule = bleModuleTwoRom;
        this.bindCallback = bindCallback;
    }

    @Override
    public void onSuccess(BluetoothGatt gatt, int status) {
        Logc.h("############### 蓝牙连接成功");
        String macAddress = "0000180a-0000-1000-8000-00805f9b34fb";
        String address = "00002a28-0000-1000-8000-00805f9b34fb"; // CHARACTER_VERSION
        BleConnection bleConnection = BleConnection.getInstance();
        // The characteristic is selected with a null callback; the bytes come back through the
        // callback given to the read call that follows.
        bleConnection.readCharacteristic(macAddress, address, null);
        bleConnection.read(new BleCallback() {
            @Override
            public void onResult(Object msg, int state) {
                // The raw bytes are turned into a hex string and back into text by CommonUtil,
                // then trimmed so surrounding whitespace is not stored as part of the version.
                String version = CommonUtil.hexToString(ByteUtils.toHexString((byte[]) msg));
                version = version.trim();
                // 设置版本号
                bleModule.deviceProduct.setMcuVersion(version);
                // The second read is started only from inside the first result, so the two reads
                // run one after the other and never overlap.
                BleVersionReader bleVersionReader = new BleVersionReader(bleModule);
                BleConnection bleConnection = BleConnection.getInstance();
                String macAddress = "0000180a-0000-1000-8000-00805f9b34fb";
                String address = "00002a26-0000-1000-8000-00805f9b34fb"; // CHARACTER_VERSION
                bleConnection.readCharacteristic(macAddress, address, null);
                bleConnection.read(bleVersionReader);
                Logc.h("============= version=========" + version);
            }

            @Override
            public void onFailure(BleException exception) {
                // A failed first read ends the bind here, and the second read is never started.
                bindCallback.onFailed(new Exception(exception.getDescription()));
                if (AppDelegate.getAppContext() != null) {
                    ModuleManager.getInstance().onNotify(AppDelegate.getAppContext().getResources().getString(R.string.ble_failed_read_error) + exception.getDescription());
                }
                bleModule.release();
            }
        });
    }

    @Override
    public void onNotify(String uuid) {
        // Only logged: a disconnect neither releases the module nor reports to bindCallback.
        Logc.h("############### 蓝牙断开");
    }

    @Override
    public void onFailure(BleException exception) {
        Logc.h("############### 蓝牙连接失败");
        // Unlike the read-failure path, the notice sent to ModuleManager here holds only the
        // localized text, without the exception description.
        bindCallback.onFailed(new Exception(exception.getDescription()));
        if (AppDelegate.getAppContext() != null) {
            ModuleManager.getInstance().onNotify(AppDelegate.getAppContext().getResources().getString(R.string.ble_failed_connect_error));
        }
        bleModule.release();
    }
}
