/*
 * Moves the calendar to startYear plus the wheel index, then pushes the date; picking the current
 * year again does nothing.
 */
package app.ui.picker;

import java.util.Calendar;

import app.ui.picker.scroll.ItemSelectedListener;

public class YearChangeListener implements ItemSelectedListener {
    public final DatePickerFragment fragment;

    public YearChangeListener(DatePickerFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int item) {
        int calendarYear = fragment.calendar.get(Calendar.YEAR);
        int currMonth = fragment.calendar.get(Calendar.MONTH) + 1;
        int selectedYear = fragment.startYear + item;

        if (calendarYear == selectedYear) {
            return;
        }

        int currDay = fragment.calendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 first, so changing the year cannot roll day 29 of February over into March.
        fragment.calendar.set(Calendar.DAY_OF_MONTH, 1);

        fragment.calendar.set(Calendar.YEAR, selectedYear);

        int newMaxDay = fragment.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (currDay <= newMaxDay) {
            // Only February's length depends on the year, so only then is a still-fitting day list
            // rebuilt. Day 29 moved into a non-leap year does not fit and leaves the calendar on
            // day 1.
            if (currMonth == 2) {
                fragment.populateDays(fragment, newMaxDay);
            }
            fragment.calendar.set(Calendar.DAY_OF_MONTH, currDay);
        } else {
            fragment.populateDays(fragment, newMaxDay);
        }

        fragment.pushDateToWeb(fragment);
    }
}
