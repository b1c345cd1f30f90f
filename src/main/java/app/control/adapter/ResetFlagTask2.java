/*
 * Clears the adapter's running flag when its timer fires, so a new scene can start. It runs on the
 * Timer's thread and touches no views.
 */
package app.control.adapter;

import java.util.TimerTask;

public class ResetFlagTask2 extends TimerTask {

    public final IntegratedSceneAdapter adapter;

    public ResetFlagTask2(IntegratedSceneAdapter integratedSceneAdapter) {
        this.adapter = integratedSceneAdapter;
    }

    @Override
    public void run() {
        this.adapter.running = false;
    }
}
