/*
 * Year-wheel listener for DatePickerFragment2. It ignores selections while initialized is true.
 * Otherwise it stores the index, calls syncWheels unless pickerMode is "2" (pickerMode must be
 * non-null), and pushes the date.
 */
package app.ui.picker;

import app.ui.picker.scroll.ItemSelectedListener;

public class YearIndexListener implements ItemSelectedListener {
    public final DatePickerFragment2 fragment;

    public YearIndexListener(DatePickerFragment2 f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int item) {
        if (fragment.initialized) {
            return;
        }
        fragment.yearIndex = item;
        if (!fragment.pickerMode.equals("2")) {
            fragment.syncWheels();
        }
        fragment.pushDateToWeb(fragment);
    }
}
