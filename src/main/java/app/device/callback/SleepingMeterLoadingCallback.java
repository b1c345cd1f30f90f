/*
 * Observer that shows or hides the activity's loading view from a Boolean flag: true makes it
 * visible and attaches loadingAnimation, and false clears the animation and makes it invisible.
 */
package app.device.callback;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

import androidx.lifecycle.Observer;

public class SleepingMeterLoadingCallback implements Observer {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterLoadingCallback(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The cast unboxes the value, so null throws instead of being treated as false.
        if ((boolean) value) {
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.loadingView.setAnimation(activity.loadingAnimation);
        } else {
            activity.loadingView.clearAnimation();
            activity.loadingView.setVisibility(View.INVISIBLE);
        }
    }
}
