/*
 * The theme resource goes straight to Dialog; callback is a public field that starts null, so
 * whoever builds the dialog sets it before a button reports.
 */
package shared.ui.widget.base;

import android.app.Dialog;
import android.content.Context;

import vendor.smart.ui.dialog.callback.DialogCallback;

/**
 * Dialog base of the UI kit: holds the callback its buttons report to.
 */
public class BaseDialog extends Dialog {
    public DialogCallback callback;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
