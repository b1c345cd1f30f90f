/*
 * Passes a module's bind result to a BindHandler for AP mode. Both outcomes first mark the stored
 * DeviceProductBean as ModuleType.AP. Success passes that same bean to onBind, and failure reports
 * the type and error to onError.
 */
package app.bind.flow;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindHandler;

/**
 * AP配网回调
 */
public class ApBindCallback implements BindCallback {
    public final DeviceProductBean device;
    public final BindHandler callback;

    public ApBindCallback(ModuleManager bindContext, DeviceProductBean device, BindHandler callback) {
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast throws ClassCastException if the result is not a DeviceProductBean; onBind
        // still receives the bean given at construction.
        DeviceProductBean deviceProduct = (DeviceProductBean) object;
        device.setModuleType(ModuleType.AP);

        callback.onBind(device);
    }

    @Override
    public void onFailed(Throwable error) {
        ModuleType type = ModuleType.AP;
        device.setModuleType(type);

        // Unlike the BLE callbacks, onError here gets the module type rather than the device bean.
        callback.onError(type, error);
    }
}
