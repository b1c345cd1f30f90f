package app.device.lightinggateway;

import c.o.s_2;

/**
 * Any tag other than "devicefragment" marks the fragment not resumed, which suppresses its error
 * toasts.
 */
public class DeviceTagObserver implements s_2 {
    public final SleepMeterListFragment fragment;

    public DeviceTagObserver(SleepMeterListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String val = (String) o;
        if (!"devicefragment".equals(val)) {
            fragment.isResumed = false;
        }

    }
}
