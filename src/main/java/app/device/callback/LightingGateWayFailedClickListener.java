/*
 * Click handler for the gateway registration failure screen. When ClickThrottle allows the click,
 * it finishes that screen by name through MyApplication; throttled repeats do nothing.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegisterFailed;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.cache.ClickThrottle;

public class LightingGateWayFailedClickListener implements View.OnClickListener {
    public LightingGateWayFailedClickListener(LightingGateWayRegisterFailed failed) {
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed())
            MyApplication.finishActivity("LightingGateWayRegisterFailed");
    }
}
