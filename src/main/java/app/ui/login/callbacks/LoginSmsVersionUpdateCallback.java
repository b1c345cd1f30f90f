/*
 * Confirm callback for an update dialog on LoginSmsActivity. The positive button saves an entity
 * built from the version info through the version-info source, sets MyApplication.isForeground to
 * false and dismisses the dialog; the negative button opens the update link through
 * LoginSmsActivity.openUpdateUrl.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import app.data2.VersionInfoRequest;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class LoginSmsVersionUpdateCallback implements AlertDialogUtil.ConfirmCallback {

    public final LoginSmsActivity loginSmsActivity;
    public final GetVersionInfoResModel versionInfo;

    public LoginSmsVersionUpdateCallback(LoginSmsActivity activity, GetVersionInfoResModel info) {
        this.loginSmsActivity = activity;
        this.versionInfo = info;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        ((VersionInfoRequest) Repository.getInstance().versionInfoSource).saveVersionInfo(versionInfo.buildVersionInfoEntity());
        // A static flag, so the change is seen by all code that reads MyApplication.isForeground,
        // not just this page.
        MyApplication.isForeground = false;
        // Runs after the save call returns, so the dialog stays up until then.
        dialog.dismiss();
    }

    @Override
    public void onNegative() {
        LoginSmsActivity.openUpdateUrl(this.loginSmsActivity, this.versionInfo);
    }
}
