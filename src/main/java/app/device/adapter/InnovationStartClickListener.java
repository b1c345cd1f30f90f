/*
 * Opens InnovationStartActivity for the bound device when ClickThrottle allows the click, passing
 * the device's id and name as the device_id and device_name extras.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationStartActivity;

public class InnovationStartClickListener implements View.OnClickListener {
    public final InnovationListAdapter owner;
    public final DeviceInfoModel model;

    public InnovationStartClickListener(InnovationListAdapter owner, DeviceInfoModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick( View view) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(view.getContext(), InnovationStartActivity.class);
            intent.putExtra("device_id", model.deviceId);
            intent.putExtra("device_name", model.deviceName);
            // The intent is built with the clicked view's context but started through the
            // adapter's stored context.
            owner.context.startActivity(intent);
        }
    }
}
