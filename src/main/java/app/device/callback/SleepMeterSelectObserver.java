/*
 * Observer that casts each emitted value to a boolean and, when it is true, asks the sleep meter
 * selection activity to request location permissions; false values do nothing.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;

import androidx.lifecycle.Observer;

public class SleepMeterSelectObserver implements Observer {
    private final SelectSettingSleepingMeterActivity activity;

    public SleepMeterSelectObserver(SelectSettingSleepingMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        boolean isLoading = (boolean) o;
        if (isLoading) {
            SelectSettingSleepingMeterActivity.requestLocationPermissions(activity);
        }
    }
}
