/*
 * Adapts OnDateSelectedListener to the sleep-meter activity by ignoring the widget argument and
 * handing only the CalendarDay to the activity.
 */
package app.device.callback;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

/**
 * Passes the day picked on the calendar on to the activity.
 */
public class SleepingMeterPickListener implements OnDateSelectedListener {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterPickListener(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Deselection events are dropped, so onDayPicked runs only for a day that has just become
        // selected.
        if (selected) {
            activity.onDayPicked(date);
        }
    }
}
