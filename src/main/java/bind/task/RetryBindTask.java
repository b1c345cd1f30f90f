/*
 * Calls bindDevice again on the logic with the bean held by the given BindDeviceAction whenever
 * the task is run.
 */
package bind.task;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

public class RetryBindTask implements Runnable {
    public final AbstractBindLogic.BindDeviceAction action;

    public RetryBindTask(AbstractBindLogic.BindDeviceAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.logic.bindDevice(action.bean);
    }
}
