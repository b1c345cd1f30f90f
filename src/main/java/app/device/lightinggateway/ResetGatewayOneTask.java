/*
 * Timer task that clears clearAnimPending on the fragment's first scene adapter; the status
 * observer schedules it 3000 ms after resetting that adapter. It runs on the Timer's own thread.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;

import java.util.TimerTask;

/**
 * 延时重置灯光中枢1的场景适配器状态
 */
public class ResetGatewayOneTask extends TimerTask {
    public final LightingGatewayFragment fragment;

    public ResetGatewayOneTask(LightingGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter1.clearAnimPending = false;
    }
}
