/*
 * Confirmation callback for deleting a switch, bound to one fragment and one prepared delete
 * request. The positive button only closes the dialog. The negative button is the one that sends
 * the delete request through the fragment's view model and shows a loading animation.
 */
package app.observer.smart;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.DelSwitchReqModel;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SwitchFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SwitchDeleteDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public SwitchDeleteDialogCallback(SwitchFragment switchFragment, DelSwitchReqModel rm) {
        this.switchFragment = switchFragment;
        this.delSwitchReqModel = rm;
    }

    public final SwitchFragment switchFragment;
    public final DelSwitchReqModel delSwitchReqModel;

    @Override
    public void onPositive(AlertDialog dialog) {
        // Nothing is sent on this path; the dialog is only dismissed.
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
        // Sends the request model captured at construction, so the dialog must be built with the
        // switch that is to be deleted.
        switchFragment.switchViewModel.deleteSwitch(delSwitchReqModel);
        // The loading animation is shown after the delete request is issued. This handler does not
        // dismiss the dialog itself.
        AlertDialogUtil.getInstance().showLoadingAnimation(switchFragment.getContext());
    }
}
