/*
 * Defers one call to logic.bindDevice with the stored product bean until the task runs, on
 * whichever thread runs it.
 */
package bind.task;

import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

public class BindDeviceTask implements Runnable {
    public final AbstractBindLogic logic;
    public final DeviceProductBean bean;

    public BindDeviceTask(AbstractBindLogic logic, DeviceProductBean bean) {
        this.logic = logic;
        this.bean = bean;
    }

    @Override
    public void run() {
        this.logic.bindDevice(bean);
    }
}
