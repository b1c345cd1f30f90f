/*
 * Observer that enables DeviceTabsFragment's action button only when the emitted Boolean is true;
 * null and false both disable it.
 */
package app.ui.fragment.support;

import androidx.lifecycle.Observer;

public class ImageEnabledObserver implements Observer {
    public final DeviceTabsFragment fragment;

    @Override
    public void onChanged(Object o) {
        Boolean enabled = (Boolean)o;
        if (enabled != null && enabled) {
            this.fragment.actionButton.setEnabled(true);
        } else {
            this.fragment.actionButton.setEnabled(false);
        }

    }

    public ImageEnabledObserver(DeviceTabsFragment fragment) {
        this.fragment = fragment;
    }
}
