/*
 * Click handler for the gateway registration success screen: when ClickThrottle allows the click,
 * it finishes the success screen and then the registration screen, both by name through
 * MyApplication.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegisterSuccess;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.cache.ClickThrottle;

public class LightingGateWaySuccessClickListener implements View.OnClickListener {
    public LightingGateWaySuccessClickListener(LightingGateWayRegisterSuccess success) {

    }

    @Override
    public void onClick(View v) {
        // The throttle keeps a quick double tap from running both finish calls twice.
        if (ClickThrottle.isClickAllowed()) {
            MyApplication.finishActivity("LightingGateWayRegisterSuccess");
            MyApplication.finishActivity("LightingGateWayRegister");
        }
    }
}
