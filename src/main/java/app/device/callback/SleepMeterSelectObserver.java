package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;

import c.o.s_2;

public class SleepMeterSelectObserver implements s_2 {
    private final SelectSettingSleepingMeterActivity activity;

    public SleepMeterSelectObserver(SelectSettingSleepingMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        // Unboxing throws NullPointerException if the value is null. False does nothing.
        boolean isLoading = (boolean) o;
        if (isLoading) {
            SelectSettingSleepingMeterActivity.requestLocationPermissions(activity);
        }
    }
}
