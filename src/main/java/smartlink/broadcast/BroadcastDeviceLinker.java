package smartlink.broadcast;

import app.bind.module.base.BaseBindModule;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

/**
 * 广播绑定
 */
public class BroadcastDeviceLinker extends BaseBindModule<DeviceProductBean> {

}
