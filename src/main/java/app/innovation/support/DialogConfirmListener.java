/*
 * Click listener for a dialog button: it dismisses the dialog first and then, when a callback is
 * set, calls onConfirm; the dialog must not be null.
 */
package app.innovation.support;

import android.view.View;

public class DialogConfirmListener implements View.OnClickListener {

    public final CenteredDialog dialog;
    public final DialogHelper.DialogCallback callback;

    public DialogConfirmListener(DialogHelper helper, CenteredDialog dialog, DialogHelper.DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }

}
