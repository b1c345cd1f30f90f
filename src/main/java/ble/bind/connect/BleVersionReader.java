/*
 * Finishes a BLE bind after the second version read, which BleConnectListener starts with this
 * reader as its callback. On a result, it stores the decoded, trimmed text as the Bluetooth
 * version, releases the module, and then reports the filled deviceProduct to callback2. On
 * failure, it reports to callback2, posts a localized notice when an app context exists, and
 * releases the module.
 */
package ble.bind.connect;

import app.bind.flow.ModuleManager;
import app.util.CommonUtil;
import ble.callback.BleCallback;
import util.bytes.ByteUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleTwoRomImpl;
import com.calsalio.bluetoothbase.exception.BleException;
import com.calsalio.log.Logc;

public class BleVersionReader implements BleCallback {

    public final BleModuleTwoRomImpl bleModule;

    public BleVersionReader(BleModuleTwoRomImpl moduleTwoRom) {
        this.bleModule = moduleTwoRom;
    }

    @Override
    public void onResult(Object msg, int state) {

        String version = CommonUtil.hexToString(ByteUtils.toHexString((byte[]) msg));
        version = version.trim();
        bleModule.deviceProduct.setBluetoothVersion(version);
        Logc.h("============= version=========" + version);
        // The module is released before success is reported, so the callback receives the product
        // after the session has ended.
        bleModule.release();
        bleModule.callback2.onSuccess(bleModule.deviceProduct);

    }

    @Override
    public void onFailure(BleException exception) {
        // Failures here go to callback2, not to the bindCallback that BleConnectListener uses for
        // earlier failures.
        bleModule.callback2.onFailed(new Exception(exception.getDescription()));
        if (AppDelegate.getAppContext() != null) {
            ModuleManager.getInstance().onNotify(AppDelegate.getAppContext().getResources().getString(R.string.ble_failed_read_error) + exception.getDescription());
        }
        bleModule.release();
    }
}
