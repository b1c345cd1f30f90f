/*
 * Lazily built singleton that maps integer module ids to the phase-2 handler for that bind type.
 * The constructor fills the map once and getModule only reads it. Several ids share a handler
 * class, and the BLE-only ids all map to the same BleModuleFactory singleton rather than to new
 * instances.
 */
package app.module;

import java.util.HashMap;
import java.util.Map;

import app.bind.api.flow.combo.blewifi.BleWifiModuleFactory;
import app.bind.api.flow.combo.gateway.GatewayModuleFactory;
import app.bind.api.flow.combo.hybrid.HybridModuleFactory;
import app.bind.api.flow.module.factory.ApModuleFactory;
import app.bind.api.flow.module.factory.WifiModuleFactory;
import module.base.BaseModule;
import module.core.BleModuleFactory;

/**
 * The phase-2 module of each module id, the ids ModuleManager registers config modules for.
 */
public class ModuleRegistry {
    public static ModuleRegistry instance;
    /**
     * Public and mutable, so entries added or replaced elsewhere change what every getModule
     * caller sees.
     */
    public Map<Integer, BaseModule> modules = new HashMap<>();

    public ModuleRegistry() {
        // AP hotspot binds (UDP answer, device web form)
        modules.put(70, new ApModuleFactory());
        modules.put(28, new ApModuleFactory());
        modules.put(9, new ApModuleFactory());
        // smartlink plus AP scan
        modules.put(53, new HybridModuleFactory(53));
        // the device joins the router itself
        modules.put(3, new WifiModuleFactory());
        modules.put(25, new WifiModuleFactory());
        modules.put(11, new WifiModuleFactory());
        modules.put(24, new WifiModuleFactory());
        modules.put(29, new WifiModuleFactory());
        // BLE Wi-Fi provisioning
        modules.put(64, new BleWifiModuleFactory());
        // BLE-only devices
        modules.put(1, BleModuleFactory.getInstance());
        modules.put(16, BleModuleFactory.getInstance());
        modules.put(26, BleModuleFactory.getInstance());
        // virtual gateway
        modules.put(74, new GatewayModuleFactory());
    }

    public static ModuleRegistry getInstance() {
        // Double-checked creation: the unlocked first test skips locking once the registry exists,
        // and the second test inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                if (instance == null) {
                    instance = new ModuleRegistry();
                }
            }
        }
        return instance;
    }

    public BaseModule getModule(int moduleId) {
        // An unregistered id returns null, so callers must handle that case; for example
        // getModule(2) is null.
        return modules.get(moduleId);
    }
}
