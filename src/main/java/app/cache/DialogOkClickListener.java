package app.cache;

import android.view.View;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DialogOkClickListener implements View.OnClickListener {
    public final AlertDialogUtil util;

    public DialogOkClickListener(AlertDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(View v) {
        // When the throttle allows the click, this calls the shared callback's onNegative. It
        // then dismisses util.dialog.
        if (ClickThrottle.isClickAllowed()) {
            AlertDialogUtil.confirmCallback.onNegative();
            util.dialog.dismiss();
        }
    }
}
