/*
 * Confirm callback for a version dialog on LoginSmsActivity: the negative button hands the stored
 * version info to LoginSmsActivity.openUpdateUrl, while onPositive takes no action here.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class LoginSmsVersionSkipCallback implements AlertDialogUtil.ConfirmCallback {

    public final LoginSmsActivity loginSmsActivity;
    /**
     * Kept from construction so the negative button passes the same version details it was created
     * with to openUpdateUrl.
     */
    public final GetVersionInfoResModel versionInfo;

    public LoginSmsVersionSkipCallback(LoginSmsActivity activity, GetVersionInfoResModel info) {
        this.loginSmsActivity = activity;
        this.versionInfo = info;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
        LoginSmsActivity.openUpdateUrl(this.loginSmsActivity, this.versionInfo);
    }
}
