/*
 * Records the wheel's latest index on the fragment; nothing else is notified, so callers read
 * selectedIndex when they need it.
 */
package app.ui.picker;

import app.ui.picker.scroll.ItemSelectedListener;

public class WheelValueListener implements ItemSelectedListener {
    public final WheelPickerFragment fragment;

    public WheelValueListener(WheelPickerFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemSelected(int item) {
        fragment.selectedIndex = item;
    }
}
