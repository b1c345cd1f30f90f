/*
 * Opens the fresh-air setting screen when the owning fragment's add button is tapped, passing the
 * first listed device's id when the fragment's device list has any entries.
 */
package app.device.lightinggateway;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingFreshAirActivity;

import app.cache.ClickThrottle;

/**
 * 新风系统列表设置逻辑
 */
public class FreshAirSettingClickListener
        implements View.OnClickListener {
    public final InnovationDeviceFragment owner;

    public FreshAirSettingClickListener(InnovationDeviceFragment owner)
    {
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle refuses return here, so a rapid repeat tap starts nothing.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }

        Intent intent = new Intent(owner.getActivity(), SelectSettingFreshAirActivity.class);
        // With a null or empty list the intent carries no deviceId extra, and the screen still
        // opens.
        if (owner.deviceList != null && owner.deviceList.size() > 0) {
            intent.putExtra("deviceId", owner.deviceList.get(0).deviceId);
        }
        owner.startActivity(intent);
    }
}
