/*
 * Click handler that, when the shared click throttle allows, sends a negative answer to the given
 * callback and then dismisses the helper's dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * OnClickListener-DialogをOKボタンClick
 */
public class DialogActionClickListener implements View.OnClickListener {
  public final AlertDialogUtil.ConfirmCallback callback;
  public final AlertDialogUtil dialogUtil;

  public DialogActionClickListener(AlertDialogUtil dialogUtil,
      AlertDialogUtil.ConfirmCallback callback) {
    this.dialogUtil = dialogUtil;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    if (ClickThrottle.isClickAllowed()) {
      // The callback is told first, and the dialog is dismissed only after it returns.
      callback.onNegative();
      dialogUtil.dialog.dismiss();
    }
  }
}
