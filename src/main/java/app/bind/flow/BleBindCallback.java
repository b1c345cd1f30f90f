/*
 * Passes a module's bind result to a BindHandler for BLE mode. Both outcomes mark the stored
 * DeviceProductBean as ModuleType.BLE. Success hands that bean to onBind, and failure hands the
 * bean and the error to onError.
 */
package app.bind.flow;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindHandler;

/**
 * BLE配网回调
 */
public class BleBindCallback implements BindCallback {
    public final DeviceProductBean device;
    public final BindHandler callback;

    public BleBindCallback(ModuleManager bindContext, DeviceProductBean device, BindHandler callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        // The argument must be castable to DeviceProductBean, but onBind receives the bean given
        // at construction.
        DeviceProductBean deviceProduct = (DeviceProductBean) object;
        device.setModuleType(ModuleType.BLE);

        callback.onBind(device);
    }

    @Override
    public void onFailed(Throwable error) {
        device.setModuleType(ModuleType.BLE);

        callback.onError(device, error);
    }
}
