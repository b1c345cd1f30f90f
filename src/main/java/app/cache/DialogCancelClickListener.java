/*
 * Click handler that forwards a throttled click to the static AlertDialogUtil callback as a
 * positive answer carrying tipDialog; it dismisses nothing itself.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * OnClickListener-Dialogをキャンセルボタンクリック
 */
public class DialogCancelClickListener implements View.OnClickListener {

  public final AlertDialogUtil dialogUtil;

  public DialogCancelClickListener(AlertDialogUtil dialogUtil) {
    this.dialogUtil = dialogUtil;
  }

  @Override
  public void onClick(View view) {
    // If the throttle refuses or no static callback is registered, the click does nothing.
    if (ClickThrottle.isClickAllowed() && AlertDialogUtil.dialogCallback != null) {
      AlertDialogUtil.dialogCallback.onPositive(dialogUtil.tipDialog);
    }
  }
}
