/*
 * Cancel button handler: ignores repeat clicks through PopupHelper.clicked, sets popupState to 2
 * and dismisses any open popup.
 */
package app.ui.picker;

import android.view.View;

public class PopupCancelClickListener implements View.OnClickListener {

    //点击事件
    @Override
    public void onClick(View v) {
        if(PopupHelper.clicked) return;
        PopupHelper.clicked = true;
        PopupHelper.popupState = 2;
        if(PopupHelper.popupWindow != null) {
            PopupHelper.popupWindow.dismiss();
        }
    }
}
