/*
 * Click handler that cancels the utility's dialog when ClickThrottle allows. Unlike dismiss,
 * cancel also runs any cancel listener registered on that dialog.
 */
package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class CancelClickListener implements View.OnClickListener {
    public final AlertDialogUtil dialogUtil;

    public CancelClickListener(AlertDialogUtil alertDialogUtil) {
        this.dialogUtil = alertDialogUtil;
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            this.dialogUtil.dialog.cancel();
        }
    }
}
