package app.bind.api.flow.module.factory;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import module.base.BaseModule;

/**
 * Phase 2 of the binds where the device joined the router itself (smartlink, smart config): none,
 * the device goes straight to the cloud bind.
 */
public class WifiModuleFactory extends BaseModule<DeviceProductBean> {
}
