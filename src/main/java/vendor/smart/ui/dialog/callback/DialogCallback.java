/*
 * Implementations are held in BaseDialog.callback, where the dialog's buttons reach them.
 */
package vendor.smart.ui.dialog.callback;

/**
 * Result of a CommonDialog: confirm (with the edit text when the dialog has one) or cancel.
 */
public interface DialogCallback {
    void onConfirm(String... values);

    void onCancel();
}
