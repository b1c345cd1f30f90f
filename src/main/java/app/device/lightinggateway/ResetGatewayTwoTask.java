/*
 * Timer task that clears clearAnimPending on the fragment's second scene adapter; the status
 * observer schedules it 3000 ms after resetting that adapter. It runs on the Timer's own thread.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;

import java.util.TimerTask;

/**
 * 延时重置灯光中枢2的场景适配器状态
 */
public class ResetGatewayTwoTask extends TimerTask {
    public final LightingGatewayFragment fragment;

    public ResetGatewayTwoTask(LightingGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter2.clearAnimPending = false;
    }
}
