/*
 * Adapts the calendar library's OnMonthChangedListener to the sleep-meter activity by ignoring the
 * widget argument and handing the reported CalendarDay to onMonthShown unchanged.
 */
package app.device.callback;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

/**
 * Passes the month the calendar shows on to the activity.
 */
public class SleepingMeterDataListener implements OnMonthChangedListener {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterDataListener(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Called on every month change, with no filtering in this class.
        activity.onMonthShown(date);
    }
}
