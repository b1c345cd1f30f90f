/*
 * Day-wheel listener for DatePickerFragment2. It ignores selections while initialized is true.
 * Otherwise it stores the index, calls syncWheels unless pickerMode is "2" (which must be
 * non-null), and pushes the date.
 */
package app.ui.picker;

import app.ui.picker.scroll.ItemSelectedListener;

public class DayIndexListener implements ItemSelectedListener {
    public final DatePickerFragment2 fragment;

    public DayIndexListener(DatePickerFragment2 f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int item) {
        if (fragment.initialized) {
            return;
        }
        fragment.dayIndex = item;
        if (!fragment.pickerMode.equals("2")) {
            fragment.syncWheels();
        }
        fragment.pushDateToWeb(fragment);
    }
}
