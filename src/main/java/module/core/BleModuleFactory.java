/*
 * Keeps a map from module id to module, which is filled from outside, and a lazily created
 * instance reached through getInstance. startConfig looks up the module for the product's id,
 * falls back to id 1 when that module is not a ScanModule, and starts a scan only on a ScanModule;
 * otherwise the callback receives a failure.
 */
package module.core;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import java.util.HashMap;
import java.util.Map;

import app.bind.module.callback.ScanModule;
import app.bind.module.listener.BindCallback;
import module.base.BaseModule;
import module.base.ModuleMarker;

/**
 * The config modules by module id (ModuleManager registers them; phase 1 takes them from here).
 * As a phase-2 module it runs the BLE-only bind: the scan module connects the chosen device.
 */
public class BleModuleFactory extends BaseModule<DeviceProductBean> {
    /**
     * An id that has not been registered gives null from getModule.
     */
    public Map<Integer, ModuleMarker> modules = new HashMap<>();

    public static BleModuleFactory getInstance() {
        // ModuleHolder.instance is checked again under the class lock before it is created, so two
        // first callers cannot each build an instance.
        if (ModuleHolder.instance == null) {
            synchronized (BleModuleFactory.class) {
                if (ModuleHolder.instance == null) {
                    ModuleHolder.instance = new BleModuleFactory();
                }
            }
        }
        return ModuleHolder.instance;
    }

    public ModuleMarker getModule(int moduleId) {
        return modules.get(moduleId);
    }

    /**
     * Hands the chosen device to the scan module of its id (or of id 1, the BLE fallback).
     */
    public void startConfig(BindCallback<DeviceProductBean> callback, DeviceProductBean product) {
        // A missing id and a module that is not a ScanModule both fall through to id 1. For
        // example, if id 5 is registered to a module that cannot scan, id 1's module is used
        // instead.
        ModuleMarker module = getModule(product.getModuleId());
        if (!(module instanceof ScanModule)) {
            module = getModule(1);
        }
        // If id 1 is also missing or cannot scan, onFailed receives an exception that names the
        // product's own module id, not 1.
        if (module instanceof ScanModule) {
            ((ScanModule<DeviceProductBean>) module).startScan(callback, product);
        } else {
            callback.onFailed(new Exception("no BLE module for " + product.getModuleId()));
        }
    }
}
