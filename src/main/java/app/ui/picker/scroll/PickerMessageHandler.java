/*
 * Turns the scroll tasks' message codes into work on the handler's thread. 1000 redraws the
 * picker, 2000 from FlingScrollTask starts the settling scroll, and 3000 from InertiaScrollTask
 * reports the selection. Any other code is ignored.
 */
package app.ui.picker.scroll;

import android.os.Handler;
import android.os.Message;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

public final class PickerMessageHandler extends Handler {

    public final LoopView picker;

    public PickerMessageHandler(LoopView picker) {
        this.picker = picker;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // redraw
            case 1000:
                picker.invalidate();
                break;
            // fling finished, settle on an item
            case 2000:
                picker.smoothScroll(LoopView.ACTION.FLING);
                break;
            // scrolling stopped, report the selection
            case 3000:
                if (picker.onItemSelectedListener != null) {
                    // The report is posted 200 ms later, and only if a listener is set when the
                    // 3000 message is handled.
                    picker.postDelayed(new SelectedItemNotifier(picker), 200);
                }
                break;
        }
    }
}
