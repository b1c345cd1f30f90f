package bind.task;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.panasonicbind.activity.DeviceConnectActivity;
import com.calsalio.panasonicbind.activity.Listener;

/**
 * 任务进度条
 */
public class ProgressAddTask implements Runnable {
    public final AbstractBindLogic logic;

    public ProgressAddTask(AbstractBindLogic logic) {
        this.logic = logic;
    }

    @Override
    public void run() {
        if (logic.running) {
            // This equals bindTimes, because the factor of 100 cancels.
            float progressNum = logic.bindTimes * 100 / 100.0f;
            DeviceConnectActivity activity = ((Listener) logic.uiView).activity;
            // Bind progress adds to the last scan progress, e.g. scanProgress 40 and bindTimes 15
            // show 55. uiView must be a Listener.
            DeviceConnectActivity.updateProgress(activity, activity.scanProgress + (int) progressNum);
        }
    }
}
