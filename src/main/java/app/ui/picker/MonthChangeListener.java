/*
 * Moves the calendar to the zero-based month picked on the wheel, then pushes the date; picking
 * the current month does nothing.
 */
package app.ui.picker;

import java.util.Calendar;

import app.ui.picker.scroll.ItemSelectedListener;

public class MonthChangeListener implements ItemSelectedListener {
    public final DatePickerFragment fragment;

    public MonthChangeListener(DatePickerFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int month) {
        int currMonth = fragment.calendar.get(Calendar.MONTH);

        if (currMonth == month) {
            return;
        }
        int currDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
        int prevMaxDay = fragment.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Setting day 1 first stops a lenient Calendar from rolling over: day 31 moved into a
        // 30-day month would otherwise land in the next month.
        fragment.calendar.set(Calendar.DAY_OF_MONTH, 1);

        fragment.calendar.set(Calendar.MONTH, month);

        int newMaxDay = fragment.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Day 15 moved into February fits, so the list is rebuilt to 28 and day 15 is restored.
        // Day 31 moved into a 30-day month does not fit, so the calendar stays on day 1.
        if (currDay <= newMaxDay) {
            if (prevMaxDay > newMaxDay || prevMaxDay < newMaxDay) {
                fragment.populateDays(fragment, newMaxDay);
            }
            fragment.calendar.set(Calendar.DAY_OF_MONTH, currDay);
        } else {
            fragment.populateDays(fragment, newMaxDay);
        }

        fragment.pushDateToWeb(fragment);
    }
}
