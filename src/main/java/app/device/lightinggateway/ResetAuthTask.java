/*
 * Timer task that GwStatusObserver schedules three seconds after an execution result. It sets the
 * gateway's pendingDeviceMap entry to false so the click listener accepts scene taps for it again.
 */
package app.device.lightinggateway;

import java.util.TimerTask;

public class ResetAuthTask extends TimerTask {
    public final LightingGwFragment fragment;
    public final String gwId;
    public ResetAuthTask(LightingGwFragment fragment, String id) {
        this.fragment = fragment;
        this.gwId = id;
    }
    @Override
    public void run() {
        fragment.pendingDeviceMap.put(gwId, false);
    }
}
