/*
 * Observes the change-user result, closes the loading dialog, then picks a follow-up from the
 * result code. Code 200 shows a one-button dialog and installs a navigator to the family-name
 * screen. Code 4110 shows a result dialog. Codes the common utility flags as errors go to its
 * handler, with a listener that restarts scanning. Otherwise, when the toast flag is set, a retry
 * dialog is built by hand; if it is not set, scanning simply restarts. The callbacks it installs
 * keep a reference back to this object to reach the activity.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.ChangeUserResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import app.cache.CustomToast;
import app.cache.DialogActionClickListener;
import app.cache.DialogDismissListener;

import java.util.Objects;

public class ChangeUserResultHandler implements androidx.lifecycle.Observer {
    public final ScanHomeIdActivity activity;
    public final AlertDialogUtil alertUtil;

    public ChangeUserResultHandler(ScanHomeIdActivity activity, AlertDialogUtil alertUtil) {
        this.activity = activity;
        this.alertUtil = alertUtil;
    }

    @Override
    public void onChanged(Object o) {
        // The cast assumes the observed value is always a ChangeUserResModel; any other type
        // throws ClassCastException.
        ChangeUserResModel result = (ChangeUserResModel) o;

        alertUtil.dismissLoadingDialog();

        if (result.getResCode() == 200) {
            alertUtil.showOneButtonDialog(activity.activityRef.get(), activity.getString(2131755130), false);
            // confirmCallback is a static slot on AlertDialogUtil, so this replaces whatever
            // callback an earlier dialog left there.
            AlertDialogUtil.confirmCallback = new FamilyNameNavigator(this);
        } else if (result.getResCode() == 4110) {
            String message = activity.getString(2131755606);
            int zero = ScanHomeIdActivity.ZERO;
            activity.showResultDialog(activity, message, 0, true);
        } else if (CommonUtil.isErrorCode(result.getResCode())) {
            CommonUtil.handleErrorCode(result.getResCode(), activity.activityRef.get(), "");
            // Stored in a static field of the utility class, where the latest assignment replaces
            // any earlier listener.
            CommonUtil.dialogListener = new QrScanStopCallback(this);
        } else if (CustomToast.showToast) {
            // Show the retry dialog
            Context context = activity.activityRef.get();
            ScanRetryCallback retryCallback = new ScanRetryCallback(this);
            // The dialog is stored on alertUtil, the same object that is handed to both listeners
            // below.
            alertUtil.dialog = new AlertDialog.Builder(context, 2131821353).create();
            alertUtil.setNotFocusable(alertUtil.dialog);
            // The dialog is shown before setContentView is called on its window, so the custom
            // layout replaces the content created on show.
            alertUtil.dialog.show();
            alertUtil.hideSystemUi(alertUtil.dialog);
            alertUtil.dialog.setCanceledOnTouchOutside(false);
            alertUtil.dialog.setCancelable(true);
            View view = View.inflate(context, 2131493172, null);
            ((TextView) view.findViewById(2131297537)).setOnClickListener(new DialogActionClickListener(alertUtil, retryCallback));
            // The back button may cancel the dialog but outside taps may not, and a cancel goes to
            // the same retry callback as the button.
            alertUtil.dialog.setOnCancelListener(new DialogDismissListener(alertUtil, retryCallback));
            Window window = alertUtil.dialog.getWindow();
            // Throws NullPointerException here if the dialog has no window.
            Objects.requireNonNull(window);
            window.setContentView(view);
        } else {
            activity.scanView.startSpot();
        }
    }
}
