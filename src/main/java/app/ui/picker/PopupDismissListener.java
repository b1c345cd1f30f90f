/*
 * On dismissal, clears PopupHelper's window reference, resets popupState to 0 and clears the click
 * guard.
 */
package app.ui.picker;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    //当弹出框被关闭时
    @Override
    public void onDismiss() {
        PopupHelper.popupWindow = null;
        PopupHelper.popupState = 0;
        PopupHelper.clicked = false;
    }
}
