/*
 * BaseBindModule specialized for DeviceProductBean, adding no members of its own.
 */
package app.bind.device.product;

import app.bind.module.base.BaseBindModule;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

public class DeviceProductAdapter extends BaseBindModule<DeviceProductBean> {


}
