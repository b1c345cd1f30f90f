/*
 * Handles the two actions of the optional-update dialog. onNegative opens the release URL through
 * a VIEW intent started from the current activity and sets isForeground, which makes
 * ActivityTracker skip later version checks. onPositive saves an entity built from the offered
 * version through the same repository that VersionCheckCallback reads its stored version from. It
 * then dismisses the dialog and clears isForeground, so the next move to the foreground checks
 * again.
 */
package app.version;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data.model.DeviceInfo2;
import app.data2.VersionInfoRequest;

public class UpdateDialogListener implements AlertDialogUtil.DialogCallback {

    public final GetVersionInfoResModel versionInfo;

    public UpdateDialogListener(MyApplication application, GetVersionInfoResModel versionInfo) {
        this.versionInfo = versionInfo;
    }

    @Override
    public void onNegative() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(versionInfo.url);
        intent.setData(content_url);
        // Needs a current activity to be set; ActivityTracker records it on every activity start.
        MyApplication.getCurrentActivity().startActivity(intent);
        MyApplication.isForeground = true;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        Repository repository = Repository.getInstance();
        VersionInfoRequest versionApi = repository.historyDao;
        DeviceInfo2 entity = versionInfo.buildVersionInfoEntity();
        ((VersionInfoRequest) versionApi).saveVersionInfo(entity);

        // The entity is saved before the dialog is dismissed and the flag is cleared.
        dialog.dismiss();
        MyApplication.isForeground = false;
    }
}
