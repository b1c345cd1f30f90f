/*
 * While logic.running and before a device is found, shows scanTimes as the scan percentage, e.g.
 * scanTimes 40 gives 40, through the activity behind logic.callback.
 */
package bind.task;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;

public class ProgressUpdateTask implements Runnable {
    public final AbstractBindLogic logic;

    public ProgressUpdateTask(AbstractBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void run() {
        if (logic.running) {
            float progressNum = logic.scanTimes * 100 / 100.0f;
            if (logic.callback != null) {
                int progress = (int) progressNum;
                DeviceConnectActivity activity = ((DeviceConnectActivity.ActivityCallback) logic.callback).activity;
                if (!activity.deviceFound) {
                    // The value is kept in scanProgress because ProgressAddTask adds bind progress
                    // on top of it.
                    activity.scanProgress = progress;
                    DeviceConnectActivity.updateProgress(activity, progress);
                }
            }
        }
    }
}
