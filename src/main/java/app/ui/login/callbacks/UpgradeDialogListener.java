/*
 * Handles the version information dialog on the login screen. The negative button opens the
 * version URL for the stored version info through LoginActivity.openVersionUrl, and the positive
 * button does nothing.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

/** 版本信息弹窗的回调 */
public class UpgradeDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final LoginActivity activity;
    public final GetVersionInfoResModel versionInfo;

    public UpgradeDialogListener(LoginActivity loginActivity, GetVersionInfoResModel versionInfoResModel) {
        this.activity = loginActivity;
        this.versionInfo = versionInfoResModel;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // 不处理
    }

    @Override
    public void onNegative() {
        // The version info captured at construction is passed unchanged.
        LoginActivity.openVersionUrl(activity, versionInfo);
    }
}
