/*
 * Reports a BLE bind result to a BindHandler like BleBindCallback, with one difference. On success
 * the MAC address of the result object is copied onto the stored DeviceProductBean before it goes
 * to onBind.
 */
package app.bind.flow;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindHandler;

/**
 * BLE配网回调，成功时同步设备MAC地址
 */
public class BleMacBindCallback implements BindCallback {
    public final DeviceProductBean device;
    public final BindHandler callback;

    public BleMacBindCallback(ModuleManager bindContext, DeviceProductBean device, BindHandler callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        DeviceProductBean deviceProduct = (DeviceProductBean) object;
        device.setModuleType(ModuleType.BLE);
        // Only the MAC comes from the result; every other field of the reported bean stays as it
        // was at construction.
        device.setDeviceMacAddr(deviceProduct.getDeviceMacAddr());

        callback.onBind(device);
    }

    @Override
    public void onFailed(Throwable error) {
        device.setModuleType(ModuleType.BLE);
        callback.onError(device, error);
    }
}
