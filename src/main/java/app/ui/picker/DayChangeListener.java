/*
 * Follows the day wheel: the zero-based index 4 sets the calendar to day 5, and the new date is
 * then pushed to the web view.
 */
package app.ui.picker;

import java.util.Calendar;

import app.ui.picker.scroll.ItemSelectedListener;

public class DayChangeListener implements ItemSelectedListener {
    public final DatePickerFragment fragment;

    public DayChangeListener(DatePickerFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int day) {
        fragment.calendar.set(Calendar.DAY_OF_MONTH, day + 1);
        fragment.pushDateToWeb(fragment);
    }
}
