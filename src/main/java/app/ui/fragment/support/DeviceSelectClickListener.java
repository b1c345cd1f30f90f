/*
 * Click handler for the device tab screen's action button. When ClickThrottle allows the click,
 * guests are sent to the login screen and the hosting activity is finished, while signed-in users
 * open the device selection activity.
 */
package app.ui.fragment.support;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;

import app.cache.ClickThrottle;
import app.cache.LoginIntents;

public final class DeviceSelectClickListener implements View.OnClickListener {
    public final DeviceTabsFragment fragment;
    
    public DeviceSelectClickListener(DeviceTabsFragment deviceTabsFragment) {
        this.fragment = deviceTabsFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final DeviceTabsFragment fragment = this.fragment;
        // Clicks rejected by ClickThrottle do nothing at all.
        if (ClickThrottle.isClickAllowed()) {
            if (fragment.guest) {
                // Guests leave the guest session instead of selecting a device
                fragment.startActivity(LoginIntents.getLoginIntent(fragment.getContext()));
                fragment.requireActivity().finish();
            } else {
                view.getContext().startActivity(new Intent(fragment.getActivity(), UsingDeviceSelectActivity.class));
            }
        }
    }
}
