/*
 * A BaseBindTask typed on DeviceProductBean whose constructor keeps no state of its own.
 */
package app.ble.bind;

import app.bind.module.base.BaseBindTask;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import java.util.Hashtable;

public class DeviceProductCache extends BaseBindTask<DeviceProductBean> {

    public DeviceProductCache() {
        new Hashtable<>();
    }
}
