/*
 * Opens SetSleepNameActivity with the current sleepName as the sleep_name extra, so editing starts
 * from it. Taps that ClickThrottle rejects are ignored, and startActivity is used rather than a
 * result request, so nothing is read back here.
 */
package app.beltarex.listener;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SetSleepNameActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.ClickThrottle;

public class SleepNameOpenClickListener implements View.OnClickListener {
    public final BeltaRexActivity activity;
    public SleepNameOpenClickListener(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isClickAllowed()) {
            Intent intent = new Intent(activity, SetSleepNameActivity.class);
            intent.putExtra("sleep_name", activity.sleepName);
            activity.startActivity(intent);
        }
    }
}
