/*
 * Opens SleepingMeterDataActivity for the bound sleep meter when ClickThrottle allows the click,
 * passing its deviceId under the deviceId key.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

public final class SleepMeterDataClickListener implements View.OnClickListener {
    public final SleepMeterModel model;

    public SleepMeterDataClickListener(SleepMeterModel model) {
        this.model = model;
    }

    @Override
    public final void onClick( View it) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(it.getContext(), SleepingMeterDataActivity.class);
            intent.putExtra("deviceId", this.model.deviceId);
            // The model is captured at construction, so the device opened is the one that was
            // bound when the listener was created.
            it.getContext().startActivity(intent);
        }
    }
}
