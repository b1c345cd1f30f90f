/*
 * Wheel selection listener that carries the ListPicker, so SelectTask can reach the picker from
 * the wheel.
 */
package app.ui.wheel.popup;

import app.ui.wheel.event.ItemSource;

/**
 * WheelView停止滚动事件处理器
 */
public final class PickerSource implements ItemSource {

    public final ListPicker picker;

    public PickerSource(ListPicker listPicker) {
        this.picker = listPicker;
    }
}
