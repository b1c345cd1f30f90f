/*
 * Handles a tap on a device row's action button when ClickThrottle allows the click. It forwards
 * the row's adapter position, register status, an identifier and the device name to the
 * DeviceActionListener held by the owning DeviceSettingAdapter.
 */
package app.device.adapter;

import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

public class DeviceClickListener implements View.OnClickListener {
    public final DeviceSettingAdapter owner;
    public final DeviceInfoModel model;
    public final DeviceSettingAdapter.DeviceSettingViewHolder holder;

    public DeviceClickListener( DeviceSettingAdapter owner, DeviceInfoModel model, DeviceSettingAdapter.DeviceSettingViewHolder holder) {
        this.owner = owner;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onClick( final View view) {
        if (ClickThrottle.isClickAllowed()) {
            // lighting devices are reported by their hashed device id
            if (model.devType == DeviceType.DeviceTypeLighting) {
                // Position is read from the holder at click time, so it follows the row after
                // inserts or moves. RecyclerView returns NO_POSITION (-1) when the holder is not
                // currently bound.
                owner.listener.onDeviceAction( holder.getAdapterPosition(), model.registerStatus, model.hashedDeviceId, model.deviceName);
            } else {
                owner.listener.onDeviceAction( holder.getAdapterPosition(), model.registerStatus, model.deviceId, model.deviceName);
            }

        }

    }
}
