/*
 * Clears the list fragment's isResumed flag whenever the shared tag changes to anything other than
 * "devicefragment", which stops that fragment's error toasts.
 */
package app.device.lightinggateway;

import androidx.lifecycle.Observer;

public class DeviceTagObserver implements Observer {
    public final SleepMeterListFragment fragment;

    public DeviceTagObserver(SleepMeterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        String val = (String) o;
        if (!"devicefragment".equals(val)) {
            fragment.isResumed = false;
        }

    }
}
