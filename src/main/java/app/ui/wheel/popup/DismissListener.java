/*
 * When the popup closes, resets the owning activity window's alpha to 1, undoing the 0.5 dimming
 * PickerPopup.show applies.
 */
package app.ui.wheel.popup;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * description: 关闭栈时，修改Activity背景
 */
public class DismissListener implements PopupWindow.OnDismissListener {

    public final PickerPopup popup;

    public DismissListener(PickerPopup pickerPopup) {
        this.popup = pickerPopup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = popup.activity.getWindow().getAttributes();
        // 恢复背景的不透明度
        attributes.alpha = 1f;
        popup.activity.getWindow().setAttributes(attributes);
    }
}
