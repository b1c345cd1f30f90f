/*
 * A confirm callback whose two button handlers are empty; the LanvaTecAdapter passed to the
 * constructor is not stored.
 */
package app.control.adapter;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/**
 * 空回调
 */
public class EmptyDialogCallback2  implements AlertDialogUtil.ConfirmCallback {

    public EmptyDialogCallback2(LanvaTecAdapter lanvaTecAdapter) {
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {

    }
}
