/*
 * Opens TortevoWebViewActivity for the tapped row of a DeviceListAdapter, passing that device's
 * deviceId. The device is looked up in adapter.devices by the holder's layout position at tap
 * time, so the list must still hold that index when the tap happens.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.TortevoWebViewActivity;

import app.cache.ClickThrottle;

/**
 * Toilet Web screen button
 */
public class TortevoWebClickListener implements View.OnClickListener {

    /**
     * Opens TortevoWebViewActivity with the tapped device's id.
     */
    public final DeviceListAdapter.DeviceListViewHolder holder;
    public final DeviceListAdapter adapter;

    public TortevoWebClickListener(DeviceListAdapter adapter, DeviceListAdapter.DeviceListViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        if(ClickThrottle.isClickAllowed()) {

            // If the holder is unbound, this is -1 and the devices.get call below throws.
            int position = this.holder.getLayoutPosition();

            Intent intent = new Intent(this.holder.itemView.getContext(), TortevoWebViewActivity.class);

            // Only the id is sent; the activity receives no other device data from here.
            intent.putExtra("deviceId", adapter.devices.get(position).deviceId);

            this.holder.itemView.getContext().startActivity(intent);

        }
    }
}
