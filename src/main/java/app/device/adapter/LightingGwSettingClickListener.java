/*
 * Opens LightingSystemSettingActivity for one gateway when ClickThrottle allows the click, passing
 * the gateway model, its list position and the owning adapter's selectable flag.
 */
package app.device.adapter;

import android.content.Intent;
import android.view.View;

import app.cache.ClickThrottle;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingSystemSettingActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

public final class LightingGwSettingClickListener implements View.OnClickListener {
    public final LightingGwAdapter owner;
    public final LightingGwModel gateway;
    /**
     * Captured when the listener is built, not read at click time, so it stays the position the
     * row had at that moment.
     */
    public final int position;

    public LightingGwSettingClickListener(LightingGwAdapter owner, LightingGwModel gateway, int position) {
        this.owner = owner;
        this.gateway = gateway;
        this.position = position;
    }

    @Override
    public final void onClick( View it) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(it.getContext(), LightingSystemSettingActivity.class);
            intent.putExtra( "device", this.gateway);
            intent.putExtra("position", this.position);
            // The selectable flag is sent under the key guest.
            intent.putExtra("guest", this.owner.selectable);
            it.getContext().startActivity(intent);
        }
    }
}
