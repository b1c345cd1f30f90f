/*
 * Receives the time picked in the picker, stores its hour and minute on the activity, then calls
 * formatSleepTime so the stored values are formatted again.
 */
package app.beltarex.listener;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.cache.LoginIntents;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class SleepTimeSetListener implements OnTimeSelectListener {
    public final BeltaRexActivity activity;
    public SleepTimeSetListener(BeltaRexActivity activity) { this.activity = activity; }
    @Override
    public void onTimeSelect(Date date, View v) {
        BeltaRexActivity sleep_edit_activity = this.activity;
        int i = BeltaRexActivity.NONE_VALUE;
        Objects.requireNonNull(sleep_edit_activity);
        // Formatting uses the LoginIntents time zone rather than the device default, so the hour
        // and minute are those of that zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(LoginIntents.timeZone);
        String timeSelect = simpleDateFormat.format(date);
        // HH:mm always gives five characters; for 07:45, substring(0, 2) parses to 7 and the last
        // two characters parse to 45.
        activity.sleepHour  = Integer.parseInt(timeSelect.substring(0, 2));
        activity.sleepMinute = Integer.parseInt(timeSelect.substring(timeSelect.length() - 2));
        activity.formatSleepTime();
    }
}
