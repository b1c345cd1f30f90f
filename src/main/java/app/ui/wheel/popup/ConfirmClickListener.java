/*
 * Confirm-button click handler that passes the picker's latest selectedText and currentIndex, set
 * by createView and SelectTask, to onItemConfirmed. Without a listener, the click does nothing.
 */
package app.ui.wheel.popup;

import android.view.View;

/**
 * description: 确认按钮点击监听器
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ListPicker picker;

    public ConfirmClickListener(ListPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        // 完成选择
        ListPicker listPicker = picker;
        if (listPicker.listener != null) {
            listPicker.listener.onItemConfirmed(listPicker.selectedText, listPicker.currentIndex);
        }
    }
}
