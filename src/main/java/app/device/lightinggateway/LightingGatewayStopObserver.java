/*
 * When the shared page-name string changes to anything but "devicefragment", resets the lighting
 * gateway page. It resets the selected gateway's scene view, cancels the toast, clears both
 * adapters' clearAnimPending flags and stops their timers. It also clears isResumed, which stops
 * the status observer from showing messages.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.ui.fragment.device.LightingGatewayFragment;

import androidx.lifecycle.Observer;

import app.cache.CustomToast;

/**
 * 离开设备页时重置灯光中枢场景状态
 */
public class LightingGatewayStopObserver implements Observer {
    public final LightingGatewayFragment fragment;

    public LightingGatewayStopObserver(LightingGatewayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String msg = (String) o;
        if(!"devicefragment".equals(msg)){
            final LightingGatewayFragment self = fragment;
            // Any selectedGateway other than 1 resets gateway 2's holder.
            if (self.selectedGateway == 1) {
                if (self.holder1 != null) {
                    self.adapter1.resetView(self.holder1);
                }
            } else {
                if (self.holder2 != null) {
                    self.adapter2.resetView(self.holder2);
                }
            }
            CustomToast.cancelCurrent();
            // The adapter checks also guard the stop calls, so timers are stopped only for
            // adapters that exist.
            if (self.adapter1 != null) {
                self.adapter1.clearAnimPending = false;
                self.stopTimer1();
            }
            if (self.adapter2 != null) {
                self.adapter2.clearAnimPending = false;
                self.stopTimer2();
            }
            self.isResumed = false;
        }
    }
}
