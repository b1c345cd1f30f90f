/*
 * Handles the version-info response. It returns unless the server's version code is above the
 * stored one, then compares the major and minor parts of the server's version name with the fixed
 * "1.4.6". A higher major or minor, or level 1, opens MyApplication's update dialog. Otherwise,
 * away from the launch screen, it builds an optional-update dialog through AlertDialogUtil with an
 * UpdateDialogListener as its callback. A failed request does nothing.
 */
package app.version;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data.model.IgnoreVersionInfoEntity;
import app.data2.VersionInfoRequest;
import app.data.api.ResponseCallback;
import app.cache.DialogCancelClickListener;
import app.cache.DialogCancelListener2;
import app.cache.DialogConfirmClickListener;

import java.util.Objects;

import retrofit2.Response;

public class VersionCheckCallback implements ResponseCallback<GetVersionInfoResModel> {

    public final MyApplication application;

    public VersionCheckCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResponse(Response<GetVersionInfoResModel> response) {
        if (response.body() == null)
            return;
        GetVersionInfoResModel versionInfo = response.body();

        VersionInfoRequest versionInfoRequest = (VersionInfoRequest) Repository.getInstance().historyDao;
        IgnoreVersionInfoEntity infoRecord = versionInfoRequest.getVersionInfoRecord();
        // No skipped version stored yet reads as version 0.
        if (infoRecord == null) infoRecord = new IgnoreVersionInfoEntity();
        int oldVersionCode = infoRecord.version.intValue();
        int newVersionCode = versionInfo.version.intValue();

        // An equal code also returns: with a stored 15 and a server 15, no dialog appears.
        if (oldVersionCode >= newVersionCode)
            return;

        // Everything except digits and dots is stripped, so "V1.5.0-beta" becomes "1.5.0". A name
        // that does not split into exactly three parts, such as "1.5", shows nothing.
        String v1 = versionInfo.versionName.replaceAll("[^\\d.]", "");

        String[] version1Array = v1.split("\\.");
        String[] version2Array = "1.4.6".split("\\.");

        if (version2Array.length != 3)
            return;

        if (version1Array.length != 3)
            return;

        // Major is checked first, then minor; the patch part is never compared. "2.0.0" and
        // "1.5.0" both open the dialog here, while "1.4.9" falls through to the level check.
        if (Integer.parseInt(version1Array[0]) > Integer.parseInt(version2Array[0])) {
            MyApplication.showUpdateDialog(application, versionInfo);
        } else if (Integer.parseInt(version1Array[1]) > Integer.parseInt(version2Array[1])) {
            MyApplication.showUpdateDialog(application, versionInfo);
        } else if (versionInfo.level == 1) {
            MyApplication.showUpdateDialog(application, versionInfo);
        } else {
            // 可选更新：在启动页以外显示更新对话框
            if (!(MyApplication.getCurrentActivity() instanceof LaunchScreenActivity)) {
                AlertDialogUtil util = AlertDialogUtil.getInstance();
                Activity activity = MyApplication.getCurrentActivity();
                String titleText = MyApplication.getCurrentActivity().getString(2131755492);
                String negativeText = MyApplication.getCurrentActivity().getString(2131755781);
                String positiveText = application.getString(2131755780);
                // The dialog is made not focusable before it is shown, and the system UI is hidden
                // right after it is shown.
                util.setNotFocusable(util.tipDialog = new AlertDialog.Builder(activity, 2131821353).create());
                util.tipDialog.show();
                util.hideSystemUi(util.tipDialog);
                // Touching outside does not dismiss the dialog; a back press still cancels it and
                // goes to DialogCancelListener2.
                util.tipDialog.setCanceledOnTouchOutside(false);
                View view = View.inflate(activity, 2131493175, null);
                TextView titleView = (TextView) view.findViewById(2131297569);
                TextView negativeView = (TextView) view.findViewById(2131297539);
                TextView positiveView = (TextView) view.findViewById(2131297545);
                titleView.setText(titleText);
                negativeView.setText(negativeText);
                positiveView.setText(positiveText);
                negativeView.setOnClickListener(new DialogConfirmClickListener(util, false));
                positiveView.setOnClickListener(new DialogCancelClickListener(util));
                util.tipDialog.setOnCancelListener(new DialogCancelListener2(util, true));
                Window window = util.tipDialog.getWindow();
                Objects.requireNonNull(window);
                // The custom layout is set on the window after show(), because showing an
                // AlertDialog installs its own content view, which would otherwise replace this
                // one.
                window.setContentView(view);
                // The callback lives in a static field of AlertDialogUtil, so this assignment
                // overwrites any previous one; the dialog's listeners are expected to act on it
                // later.
                AlertDialogUtil.dialogCallback = new UpdateDialogListener(application, versionInfo);
            }
        }

        // Any newer version found away from the launch screen sets the flag, even when a dialog
        // from MyApplication was shown instead of the optional one.
        if (!(MyApplication.getCurrentActivity() instanceof LaunchScreenActivity)) {
            MyApplication.isForeground = true;
        }
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
