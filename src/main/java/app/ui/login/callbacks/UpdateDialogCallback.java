/*
 * Callback for the version-update dialog on the login screen. The negative action opens the
 * version URL for the given version info. The positive action saves an entity built from the
 * version info through the repository's history DAO, sets the application's static foreground flag
 * to false and dismisses the dialog.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.VersionInfoRequest;
import app.data.api.ApiTagC;
import app.data.model.DeviceInfo2;

public class UpdateDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public final LoginActivity activity;
    public final GetVersionInfoResModel versionInfo;

    public UpdateDialogCallback(LoginActivity activity, GetVersionInfoResModel versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onNegative() {
        LoginActivity.openVersionUrl(activity, versionInfo);
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        VersionInfoRequest apiTagC = Repository.getInstance().historyDao;
        // The stored entity is built from the same response that was used to open this dialog.
        DeviceInfo2 deviceInfo = versionInfo.buildVersionInfoEntity();
        ((VersionInfoRequest) apiTagC).saveVersionInfo(deviceInfo);
        MyApplication.isForeground = false;
        dialog.dismiss();
    }
}
