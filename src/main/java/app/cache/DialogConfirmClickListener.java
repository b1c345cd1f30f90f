/*
 * Click handler for the tip dialog's confirm button: on a throttled click it sends a negative
 * answer to the static AlertDialogUtil callback, if set, then optionally dismisses tipDialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * OnClickListener-Dialogを確認ボタンClick
 */
public class DialogConfirmClickListener implements View.OnClickListener {

  public final AlertDialogUtil dialogUtil;
  public final boolean dismissAfter;

  public DialogConfirmClickListener(AlertDialogUtil dialogUtil, boolean dismissAfter) {
    this.dialogUtil = dialogUtil;
    this.dismissAfter = dismissAfter;
  }

  @Override
  public void onClick(View view) {
    if (ClickThrottle.isClickAllowed()) {
      if (AlertDialogUtil.dialogCallback != null) {
        AlertDialogUtil.dialogCallback.onNegative();
      }
      // Dismissal depends only on dismissAfter, so it still happens when no callback is
      // registered.
      if (dismissAfter) {
        dialogUtil.tipDialog.dismiss();
      }
    }
  }
}
