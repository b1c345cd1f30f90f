/*
 * Supplies an AlertDialogUtil confirm callback whose positive and negative handlers both do
 * nothing when the dialog calls them.
 */
package app.control.adapter;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

// Empty callback
public class EmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {
    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
    }
}
