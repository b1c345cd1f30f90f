/*
 * Observes the result of checking a scanned home-ID QR code and closes the loading dialog first.
 * On code 200 it builds a custom dialog listing the community, building and home label, and
 * installs a HomeIdChangeCallback so that confirming sends the change-user request. On other
 * codes, those the common utility flags as errors go to its handler. The rest get a one-button
 * notice whose text depends on the code; both its cancel path and its confirm callback restart the
 * scanner. The homeId field is read later by HomeIdChangeCallback.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import app.cache.CancelCloseListener;
import app.cache.CancelNotifyListener;
import app.cache.ConfirmSelectListener;
import app.cache.DelegatingCancelListener;
import app.cache.LineWrapListener;
import app.cache.NotifyCloseClickListener;

import java.util.Objects;

public class HomeIdCheckResultHandler implements androidx.lifecycle.Observer {
    public final ScanHomeIdActivity activity;
    public final AlertDialogUtil alertUtil;
    public final String homeId;

    public HomeIdCheckResultHandler(ScanHomeIdActivity activity, AlertDialogUtil alertUtil, String homeId) {
        this.activity = activity;
        this.alertUtil = alertUtil;
        this.homeId = homeId;
    }

    @Override
    public void onChanged(Object o) {
        // Any observed value that is not a CheckHomeIdQrCodeResModel throws ClassCastException
        // here.
        CheckHomeIdQrCodeResModel model = (CheckHomeIdQrCodeResModel) o;

        alertUtil.dismissLoadingDialog();

        if (model.getResCode() != 200) {
            String errorMessage;
            if (CommonUtil.isErrorCode(model.getResCode())) {
                CommonUtil.handleErrorCode(model.getResCode(), activity.activityRef.get(), "");
                // Stored in a static field of the utility class, where the latest assignment
                // replaces any earlier listener.
                CommonUtil.dialogListener = new QrCodeViewCallback(this);
            } else {
                // Codes 4129 and 4115 each map to their own string resource; every other non-error
                // code falls back to a third one.
                if (model.getResCode() == 4129) {
                    errorMessage = activity.getString(2131755576);
                } else if (model.getResCode() == 4115) {
                    errorMessage = activity.getString(2131755575);
                } else {
                    errorMessage = activity.getString(2131755624);
                }

                // Show the error notification dialog
                AlertDialogUtil util = AlertDialogUtil.getInstance();
                // Cancelling the notice with the back button reaches this listener through the
                // delegating listener below; it restarts spot detection and redraws the scan
                // rectangle.
                QrCancelListener cancelListener = new QrCancelListener(this);
                util.dialog = new AlertDialog.Builder(activity, 2131821353).create();
                util.setNotFocusable(util.dialog);
                // The dialog is shown before its window content is replaced, as in the success
                // branch.
                util.dialog.show();
                util.hideSystemUi(util.dialog);
                util.dialog.setCanceledOnTouchOutside(false);
                util.dialog.setCancelable(true);
                View view = View.inflate(activity, 2131493179, null);
                TextView messageView = (TextView) view.findViewById(2131297568);
                TextView closeView = (TextView) view.findViewById(2131297537);
                messageView.setText(errorMessage);
                closeView.setOnClickListener(new NotifyCloseClickListener(util));
                util.dialog.setOnCancelListener(new DelegatingCancelListener(util, cancelListener));
                Window window = util.dialog.getWindow();
                Objects.requireNonNull(window);
                window.setContentView(view);
                // confirmCallback is accessed statically elsewhere in this code, so writing it
                // through the instance sets the same shared slot. The installed callback restarts
                // the scanner on either button.
                AlertDialogUtil.getInstance().confirmCallback = new QrDialogCallback(this);
            }
        } else {
            Context context = activity.activityRef.get();
            String communityName = model.communityName;
            String buildingName = model.buildingName;
            String homeIdLabel = model.homeIdLabel;
            // All dialog texts are read before the dialog is built.
            String title = activity.getString(2131755116);
            String confirmText = activity.getString(2131755726);
            String cancelText = activity.getString(2131755156);

            // Show the home confirmation dialog
            alertUtil.dialog = new AlertDialog.Builder(context, 2131821353).create();
            alertUtil.setNotFocusable(alertUtil.dialog);
            alertUtil.dialog.show();
            alertUtil.hideSystemUi(alertUtil.dialog);
            alertUtil.dialog.setCanceledOnTouchOutside(false);
            alertUtil.dialog.setCancelable(true);
            View view = View.inflate(context, 2131493177, null);
            TextView titleView = (TextView) view.findViewById(2131297569);
            TextView communityView = (TextView) view.findViewById(2131297603);
            TextView buildingView = (TextView) view.findViewById(2131297604);
            TextView homeIdView = (TextView) view.findViewById(2131297605);
            TextView confirmView = (TextView) view.findViewById(2131297545);
            TextView cancelView = (TextView) view.findViewById(2131297539);
            confirmView.setText(confirmText);
            communityView.setText(communityName);
            // Each value field gets its layout listener only after its text is set, so the
            // listener sees the laid-out text.
            communityView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(communityView));
            buildingView.setText(buildingName);
            buildingView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(buildingView));
            homeIdView.setText(homeIdLabel);
            homeIdView.getViewTreeObserver().addOnGlobalLayoutListener(new LineWrapListener(homeIdView));
            titleView.setText(title);
            cancelView.setText(cancelText);
            // Listeners are wired by view: confirmView gets CancelCloseListener and cancelView
            // gets ConfirmSelectListener.
            confirmView.setOnClickListener(new CancelCloseListener(alertUtil));
            cancelView.setOnClickListener(new ConfirmSelectListener(alertUtil));
            alertUtil.dialog.setOnCancelListener(new CancelNotifyListener(alertUtil));
            Window window = alertUtil.dialog.getWindow();
            Objects.requireNonNull(window);
            window.setContentView(view);
            // Installed last, after the dialog is shown. The callback carries this handler and the
            // check response, so the confirm path can read homeId and the home label.
            AlertDialogUtil.confirmCallback = new HomeIdChangeCallback(this, model);
        }
    }
}
