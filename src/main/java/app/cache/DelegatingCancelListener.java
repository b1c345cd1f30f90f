/*
 * Cancel listener that passes each cancellation, with the same dialog interface, straight to the
 * listener supplied at construction.
 */
package app.cache;

import android.content.DialogInterface;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class DelegatingCancelListener implements DialogInterface.OnCancelListener {
    public final DialogInterface.OnCancelListener cancelListener;

    public DelegatingCancelListener(AlertDialogUtil alertUtil, DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // All cancel behaviour comes from the wrapped listener. This class adds nothing before or
        // after the call.
        this.cancelListener.onCancel(dialogInterface);
    }
}
