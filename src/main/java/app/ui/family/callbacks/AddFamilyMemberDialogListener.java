/*
 * Handles the confirm dialog shown for a scanned code. Confirming sends an add-family-member
 * request through the family repository, declining restarts scanning, and both buttons clear the
 * activity's dialogShowing flag.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.familymodel.AddFamilyMemberReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.ScanActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.FamilyRepo;
import app.home.viewmodel.AddMemberCallback;
import app.home.viewmodel.FamilyViewModel;

import java.util.Objects;

public class AddFamilyMemberDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final ScanActivity activity;
    /**
     * The string given as the second constructor argument, sent unchanged as the request's
     * addUsrId.
     */
    public final String userId;

    public AddFamilyMemberDialogListener(ScanActivity sv, String qrString) {
        activity = sv;
        userId = qrString;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // The dialog is dismissed before the loading animation appears, so the two are not on
        // screen together.
        dialog.dismiss();
        AlertDialogUtil.getInstance().showLoadingAnimation(activity);
        AddFamilyMemberReqModel model = new AddFamilyMemberReqModel();
        model.addUsrId = userId;
        FamilyViewModel familyViewModel = activity.viewModel;
        Objects.requireNonNull(familyViewModel);
        // AddMemberCallback wraps the activity's view model, which is why the view model is
        // null-checked first.
        AddMemberCallback addMemberCallback = new AddMemberCallback(familyViewModel);
        FamilyRepo familyMemberService = (FamilyRepo) Repository.getInstance().recordDao;
        familyMemberService.addFamilyMember(model, addMemberCallback);
        activity.dialogShowing = false;
    }

    @Override
    public void onNegative() {
        activity.scanView.startSpot();
        activity.dialogShowing = false;
    }
}
