/*
 * Turns Bluetooth on, either through the adapter directly on one device model or through the
 * system enable request, and reports the outcome to the smart-config module's bind callback.
 * onCreate and onNewIntent both go through enableBluetooth, which starts the request under code
 * 190. onActivityResult matches that code and maps the result to onBleEnabled plus stopConfig, or
 * to onScanFailed with a message. It then finishes the activity.
 */
package com.calsalio.bind.logic.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.utils.SystemInfoUtils;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.flow.ModuleManager;
import app.bind.module.listener.BindTarget;
import app.util.CommonUtil;

/**
 * 辅助打开 蓝牙
 */

public class ShadowBleActivity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh launch asks; an instance recreated with saved state skips the request.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            enableBluetooth();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        // An instance that is already running asks again when it receives a new intent.
        enableBluetooth();
    }

    public final void enableBluetooth() {
        // A device whose model name matches this string, ignoring case, is switched on through the
        // adapter with no dialog, so no activity result follows.
        if (SystemInfoUtils.getModelName().equalsIgnoreCase("ZTE B2015")) {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            mBluetoothAdapter.enable();
        } else {
            Intent intentEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The 190 must match the check in onActivityResult, or the result is ignored and only
            // finish runs.
            startActivityForResult(intentEnable, 190);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (190 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Even after the user accepts, support and state are re-read, and each failure
                    // gets its own message.
                    if (CommonUtil.isBleSupported(AppDelegate.getAppContext())) {
                        // 设备支持
                        if (CommonUtil.isBluetoothEnabled(AppDelegate.getAppContext())) {
                            BindTarget<DeviceProductBean> bindTarget = ModuleManager.getInstance().getSmartConfig().callback;
                            if (bindTarget != null) {
                                bindTarget.onBleEnabled();
                            }
                            ModuleManager.getInstance().getSmartConfig().stopConfig();
                        } else {
                            BindTarget<DeviceProductBean> bindTarget = ModuleManager.getInstance().getSmartConfig().callback;
                            if (bindTarget != null) {
                                Exception e = new Exception("ble is off");
                                bindTarget.onScanFailed(e);
                            }
                        }
                    } else {
                        // 设备不支持
                        BindTarget<DeviceProductBean> bindTarget = ModuleManager.getInstance().getSmartConfig().callback;
                        if (bindTarget != null) {
                            Exception e = new Exception("ble is not support");
                            bindTarget.onScanFailed(e);
                        }
                    }
                } catch (Exception e) {
                    // An exception from the module lookup or a callback is printed and swallowed,
                    // so the activity still finishes.
                    e.printStackTrace();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                //用户拒绝打开
                try {
                    BindTarget<DeviceProductBean> bindTarget = ModuleManager.getInstance().getSmartConfig().callback;
                    if (bindTarget != null) {
                        Exception e = new Exception("ble refuse");
                        bindTarget.onScanFailed(e);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Sits outside every branch, so the activity closes after any result, including other
        // request codes and results other than OK or CANCELED.
        finish();
    }
}
