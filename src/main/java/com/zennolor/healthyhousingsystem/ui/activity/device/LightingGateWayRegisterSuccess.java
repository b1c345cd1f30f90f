/*
 * Shows a gateway registration result whose "guest" and "cloudRegistered" intent flags pick the
 * title, the button label and whether the tip line appears, while the button's click goes to
 * LightingGateWaySuccessClickListener. initView fetches tipText itself, since the view binder
 * binds only the title and the button, so initView must run before initViewModel.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.device.callback.LightingGateWaySuccessClickListener;

import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

public class LightingGateWayRegisterSuccess extends BaseActivity {

    public TextView titleText;
    public Button registerSuccess;
    public TextView tipText;

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {}

    @Override
    public int getLayoutId() {
        return 2131492983;
    }

    @Override
    public void initViewModel() {
        boolean isGuest = getIntent().getBooleanExtra("guest", false);
        if (isGuest) {
            registerSuccess.setText(getString(2131755588));
        }
        // When cloud-registered, the tip is hidden with INVISIBLE, so it keeps its space;
        // otherwise it is shown, with guest-specific text for guests.
        if (getIntent().getBooleanExtra("cloudRegistered", false)) {
            titleText.setText(getString(2131755594));
            tipText.setVisibility(View.INVISIBLE);
        } else {
            titleText.setText(getString(2131755595));
            if (isGuest) {
                tipText.setText(getString(2131755596));
            }
            tipText.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void initView() {
        MyApplication.activities.put("LightingGateWayRegisterSuccess", this);
        tipText = findViewById(2131297169);
        registerSuccess.setOnClickListener(new LightingGateWaySuccessClickListener(this));
    }

}
