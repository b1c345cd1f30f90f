/*
 * Starts BLE Wi-Fi provisioning by looking up the module registered under the product's module id
 * and passing it the callback and product.
 */
package app.bind.api.flow.combo.blewifi;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.ble.bind.BindModule;
import app.bind.module.listener.BindCallback;
import module.base.BaseModule;
import module.base.ModuleMarker;
import module.core.BleModuleFactory;

/**
 * Phase 2 of the BLE Wi-Fi provisioning: the BLE module of the product's id connects the chosen
 * device and writes the router to it.
 */
public class BleWifiModuleFactory extends BaseModule<DeviceProductBean> {

    public void startConfig(BindCallback callback, DeviceProductBean product) {
        ModuleMarker module = BleModuleFactory.getInstance().getModule(product.getModuleId());
        if (module instanceof BindModule) {
            ((BindModule) module).onResult(callback, product);
        } else {
            // Any other module, or none, fails at once through the callback, naming the module id.
            callback.onFailed(new Exception("no BLE Wi-Fi module for " + product.getModuleId()));
        }
    }
}
