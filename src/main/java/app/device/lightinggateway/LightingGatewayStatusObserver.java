/*
 * Handles status updates for the lighting gateway page once the fragment's refreshCount equals the
 * status pageSize. It shows a message only when the page is visible and resumed. It then resets
 * each scene adapter whose adapter and holder both exist, and schedules a task that clears that
 * adapter's clearAnimPending after 3000 ms. Each new Timer is stored on the fragment so it keeps a
 * handle on it.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;

import androidx.lifecycle.Observer;

import app.util.CommonUtil;
import app.cache.CustomToast;
import app.status.StatusInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 灯光中枢页面状态处理 Observer
 */
public class LightingGatewayStatusObserver implements Observer {
    public final LightingGatewayFragment fragment;

    public LightingGatewayStatusObserver(LightingGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        StatusInfo status = (StatusInfo) o;
        final LightingGatewayFragment self = fragment;
        // Messages are limited to a visible, resumed page, so updates arriving in the background
        // only reset adapter state.
        if (self.refreshCount == status.pageSize && self.isVisible() && self.isResumed) {
            if (status.enabled) {
                CustomToast.render(self.getContext(),
                        self.requireContext().getString(
                                R.string.message_should_not_operate_again_later), 2000, 0, 48);
            } else {
                // Only these listed codes go to the shared error-code handler; any other
                // description gets the generic connection-refused message.
                if ("502".equals(status.description)
                        || "4102".equals(status.description)
                        || "4100".equals(status.description)
                        || "4106".equals(status.description)
                        || "4117".equals(status.description)) {
                    CommonUtil.handleErrorCodeToast(status.description, self.getContext(), "");
                } else {
                    CustomToast.showMessage(self.getContext(),
                            self.requireContext().getString(R.string.device_connection_refused), false, 48
                    );
                }
            }
        }
        final LightingGatewayFragment self1 = fragment;
        // Runs whether or not a message was shown; a refreshCount that differs from pageSize skips
        // both the message and the resets.
        if (self1.refreshCount == status.pageSize) {
            if (self1.adapter1 != null && self1.holder1 != null) {
                self1.adapter1.resetView(self1.holder1);
                self1.timer1 = new Timer();
                TimerTask task1 = new ResetGatewayOneTask(self1);
                self1.timer1.schedule(task1, 3000);
            }
            if (self1.adapter2 != null && self1.holder2 != null) {
                self1.adapter2.resetView(self1.holder2);
                self1.timer2 = new Timer();
                TimerTask task2 = new ResetGatewayTwoTask(self1);
                self1.timer2.schedule(task2, 3000);
            }
        }
    }
}
