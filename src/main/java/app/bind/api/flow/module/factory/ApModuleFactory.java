/*
 * Starts phase 2 of an AP-mode bind by looking up the product's config module in the
 * BleModuleFactory singleton and handing it the callback and the product. Every outcome reaches
 * the caller through that callback.
 */
package app.bind.api.flow.module.factory;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.callback.ReleasableModule;
import app.bind.module.listener.BindCallback;
import module.base.BaseModule;
import module.base.ModuleMarker;
import module.core.BleModuleFactory;

/**
 * Phase 2 of the AP-mode binds: the config module of the product's id joins the device's hotspot
 * and sends it the router.
 */
public class ApModuleFactory extends BaseModule<DeviceProductBean> {

    public void startConfig(BindCallback callback, DeviceProductBean product) {
        ModuleMarker module = BleModuleFactory.getInstance().getModule(product.getModuleId());
        if (module instanceof ReleasableModule) {
            ((ReleasableModule) module).connectHotspot(callback, product);
        } else {
            // A missing or non-releasable module fails at once, so connectHotspot is never tried
            // for it.
            callback.onFailed(new Exception("no AP module for " + product.getModuleId()));
        }
    }
}
