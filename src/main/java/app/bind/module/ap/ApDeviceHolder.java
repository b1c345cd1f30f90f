/*
 * Keeps AP devices keyed by MAC string; ModuleManager holds one under module id 70.
 */
package app.bind.module.ap;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.base.BaseBindModule;

import java.util.Hashtable;


public class ApDeviceHolder extends BaseBindModule<DeviceProductBean> {

    public Hashtable<String, DeviceProductBean> devicesByMac = new Hashtable<>();

}
