/*
 * Confirm-dialog callback for adding a user as a family member from the home-ID scan screen.
 * Declining restarts the scanner. Confirming dismisses the dialog, shows a loading animation and
 * sends an add-member request carrying the user ID to the family repository, together with a
 * result callback built around the activity's view model.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.AddFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.FamilyRepo;
import app.data.api.ApiTagF;
import app.home.viewmodel2.AddFamilyMemberViewModel;

public class AddFamilyMemberCallback implements AlertDialogUtil.ConfirmCallback {
    public final ScanHomeIdActivity activity;
    public final AlertDialogUtil alertUtil;
    public final String usrId;

    public AddFamilyMemberCallback(ScanHomeIdActivity activity, AlertDialogUtil alertUtil, String usrId) {
        this.activity = activity;
        this.alertUtil = alertUtil;
        this.usrId = usrId;
    }

    @Override
    public void onNegative() {
        // Resumes spot detection so the user can scan another code after declining.
        activity.scanView.startSpot();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        dialog.dismiss();
        // The confirm dialog is dismissed first, so only the loading animation stays on screen
        // while the request runs.
        alertUtil.showLoadingAnimation(activity);

        AddFamilyMemberReqModel addFamilyMemberReqModel = new AddFamilyMemberReqModel();
        // The user ID given at construction is the only value set on the request.
        addFamilyMemberReqModel.addUsrId = usrId;

        AddFamilyMemberViewModel viewModel = activity.viewModel;
        // recordDao is cast to FamilyRepo below and throws ClassCastException if it is
        // another type.
        FamilyRepo recordDao = Repository.getInstance().recordDao;
        // The result callback wraps the activity's view model, so the outcome reaches the screen
        // through that view model rather than through this class.
        app.home.viewmodel2.AddFamilyMemberCallback callback = new app.home.viewmodel2.AddFamilyMemberCallback(viewModel);

        ((FamilyRepo) recordDao).addFamilyMember(addFamilyMemberReqModel, callback);
    }
}
