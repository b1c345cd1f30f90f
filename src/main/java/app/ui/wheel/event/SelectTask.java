/*
 * Posted by WheelHandler once scrolling stops. Reads the wheel's current item, copies its text and
 * index into the ListPicker reached through the PickerSource listener, and reports them through
 * onItemSelected.
 */
package app.ui.wheel.event;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

import app.ui.wheel.popup.ListPicker;
import app.ui.wheel.popup.PickerSource;

/**
 * description: 将当前选中项回传给选择器
 */
public class SelectTask implements Runnable {

    public final WheelView wheelView;

    public SelectTask(WheelView wheelView) {
        this.wheelView =  wheelView;
    }

    @Override
    public void run() {
        WheelView loopView = wheelView;
        // The wheel's listener must be a PickerSource, as PickerBase.createView sets it; any other
        // type throws ClassCastException.
        PickerSource itemSelectedListener = (PickerSource) loopView.onItemSelectedListener;
        int selectedItem  = loopView.getCurrentItem();
        ListPicker listPicker = itemSelectedListener.picker;
        // An index past the end of the list is ignored, leaving the previous selection.
        if (selectedItem < listPicker.items.size()) {
            listPicker.selectedText = listPicker.items.get(selectedItem);
            listPicker.currentIndex = selectedItem;

            if (listPicker.listener != null) {
                listPicker.listener.onItemSelected(listPicker.selectedText, listPicker.currentIndex);
            }
        }
    }
}
