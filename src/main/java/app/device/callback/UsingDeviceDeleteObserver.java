/*
 * Completes a delete-terminal request on the selection screen. The shared loading dialog is closed
 * in every case, and a success toast appears only when the observed Boolean is true.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.CustomToast;

public class UsingDeviceDeleteObserver implements androidx.lifecycle.Observer {
    public final UsingDeviceSelectActivity activity;

    public UsingDeviceDeleteObserver(UsingDeviceSelectActivity usingDeviceSelectActivity) {
        this.activity = usingDeviceSelectActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Boolean result = (Boolean) obj;
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // A false result shows no message; the dialog has still been closed above.
        if (result) {
            CustomToast.showMessage(this.activity.context, this.activity.getString(R.string.mes_del_terminal_succeed), true, 48);
        }
    }
}
