/*
 * Passes the picker's current selected item to its listener. The listener is read again when this
 * runs, so it must still be set 200 ms after the handler posts this.
 */
package app.ui.picker.scroll;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

public final class SelectedItemNotifier implements Runnable {

    public final LoopView picker;

    public SelectedItemNotifier(LoopView picker) {
        this.picker = picker;
    }

    @Override
    public final void run() {
        picker.onItemSelectedListener.onItemSelected(picker.getSelectedItem());
    }
}
