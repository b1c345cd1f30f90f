package app.bind.api.flow.combo.gateway;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import module.base.BaseModule;

/**
 * Phase 2 of a gateway bind: none, the device goes straight to the cloud bind.
 */
public abstract class GatewayModule extends BaseModule<DeviceProductBean> {
}
