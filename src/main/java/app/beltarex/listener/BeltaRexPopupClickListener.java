/*
 * Opens the activity's time picker with the current sleep time already set. The time is formatted
 * by formatSleepTime and parsed back into a calendar before the picker is shown.
 */
package app.beltarex.listener;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.ClickThrottle;

public class BeltaRexPopupClickListener implements View.OnClickListener {
    public final BeltaRexActivity activity;
    public BeltaRexPopupClickListener(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // Taps are ignored while ClickThrottle reports that clicks are not allowed.
        if (ClickThrottle.isClickAllowed()) {
            BeltaRexActivity sleep_edit_activity = this.activity;
            int i = BeltaRexActivity.NONE_VALUE;
            String time = activity.formatSleepTime();
            activity.timePicker.setDate(activity.parseTimeToCalendar(time));
            activity.timePicker.show(v);
        }
    }
}
