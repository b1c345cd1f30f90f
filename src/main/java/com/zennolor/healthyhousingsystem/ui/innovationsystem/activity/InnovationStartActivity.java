/*
 * Starts the device flow. It copies the device id, name and sub type from the starting intent into
 * InnovationStateManager, shows a blocking loading dialog, and requests the device status through
 * Repository's innovationApi with an InnovationStatusCallback for this activity. The loading
 * dialog is also stored in PopupHelper's static fields. handleError receives a failure for this
 * activity and dismisses the loading dialog. It then finishes the screen, shows a toast for a
 * listed code, or shows an error dialog whose button is wired to FinishAndDismissListener.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.InnovationBaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.data2.InnovationApi;
import app.data.api.ApiTagB;
import app.ui.picker.PopupHelper;
import app.ui.picker.StatusBarUtil;
import innovation.listener.InnovationStatusCallback;
import app.innovation.support.CenteredDialog;
import app.innovation.support.FinishAndDismissListener;
import app.innovation.support.InnovationStateManager;
import app.innovation.support.InstanceHolder;
import app.util.CommonUtil;

import java.util.List;

public class InnovationStartActivity extends InnovationBaseActivity {

    /**
     * Same dialog as PopupHelper.progressDialog; handleError dismisses it through this field.
     */
    public ProgressDialog loadingDialog;
    public View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.innovation_start);
        ViewGroup parentView = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).findViewById(android.R.id.content);
        contentView = parentView.getChildAt(0);
        contentView.setFitsSystemWindows(true);
        contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        StatusBarUtil.applyStatusBar(this, true);

        ButterKnife.bind(this);

        // device_id is required. The full value becomes deviceType and its first 12 characters
        // become deviceId, so a missing extra or one shorter than 12 characters throws here.
        deviceId = getIntent().getStringExtra("device_id");
        this.deviceName = getIntent().getStringExtra("device_name");

        InnovationStateManager.getInstance().deviceType = deviceId;
        InnovationStateManager.getInstance().deviceId = deviceId.substring(0, 12);

        // Name and sub type are copied only when present; otherwise the values already in the
        // shared manager stay.
        if (!TextUtils.isEmpty(this.deviceName)) {
            InnovationStateManager.getInstance().deviceName = this.deviceName;
        }

        String subTypeId = getIntent().getStringExtra("sub_type_id");
        if (!TextUtils.isEmpty(subTypeId)) {
            InnovationStateManager.getInstance().subTypeId = subTypeId;
        }

        // INVISIBLE keeps the button's space in the header while hiding it.
        mMessageBtn.setVisibility(View.INVISIBLE);

        MyApplication.activities.put(InnovationStartActivity.class.getSimpleName(), this);

        showLoading(this);

        GetInnovationStatusReqModel model = new GetInnovationStatusReqModel();
        // The request carries the full device_id, not the 12-character deviceId kept in the
        // manager.
        model.deviceId = deviceId;

        InnovationApi innovationApi = Repository.getInstance().innovationApi;
        innovationApi.getInnovationStatus(model,
                        new InnovationStatusCallback(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            // Back closes only this screen; the manager state set in onCreate is left as is.
            case R.id.iv_btn_back:
                this.finish();
                break;
        }
    }


    /**
     * パラメータ
     */

    public ImageView mMessageBtn;

    public String deviceId = null;
    public String deviceName = null;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags each time focus returns, for example after the loading
        // dialog closes.
        if (hasFocus) {
            contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Builds the dialog in PopupHelper's static fields and keeps it in loadingDialog. The second
     * setCancelable call wins, so back does not dismiss it, and outside touches are ignored as
     * well.
     */
    private ProgressDialog showLoading(InnovationStartActivity activity) {

        PopupHelper.currentActivity = activity;
        PopupHelper.progressDialog = new ProgressDialog(activity, 2);
        PopupHelper.progressDialog.setCancelable(true);
        PopupHelper.progressDialog.setCanceledOnTouchOutside(false);
        PopupHelper.progressDialog.setCancelable(false);
        PopupHelper.progressDialog.setMessage("Loading...");
        this.loadingDialog = PopupHelper.progressDialog;
        // The dialog is shown while not focusable so that showing it does not take focus from the
        // activity window. The immersive flags are then set on the dialog's own decor, and
        // focusability is restored.
        Window window = this.loadingDialog.getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        this.loadingDialog.show();

        // すでに表示中の Dialog に systemUiVisibility を適用する
        Window w = this.loadingDialog.getWindow();
        if (w != null) {
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            w.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        View decorView = this.loadingDialog.getWindow().getDecorView();
        this.loadingDialog.getWindow().setGravity(Gravity.CENTER);

        // The size is 270 x 180 dp rounded to pixels: density 2.0 gives 540 x 360, and 2.625 gives
        // 709 x 473.
        float density = PopupHelper.currentActivity.getResources().getDisplayMetrics().density;
        int width = (int) (270 * density + 0.5f);
        int height = (int) (180 * density + 0.5f);
        this.loadingDialog.getWindow().setLayout(width, height);
        PopupHelper.setAllTextSize(decorView);
        return this.loadingDialog;
    }

    /**
     * Static, so the caller passes the activity in.
     */
    public static void handleError(InnovationStartActivity startActivity, Throwable e) {

        // When this screen is not on top, it is finished with no dialog or toast.
        if (!CommonUtil.isTopActivity(startActivity, startActivity.getClass().getName())) {
            startActivity.finish();
            return;
        }

        if (startActivity.loadingDialog != null) {
            startActivity.loadingDialog.dismiss();
        }
        // A failure without a message ends silently after the loading dialog is dismissed.
        if (e.getMessage() == null) {
            return;
        }
        // Messages 4100, 4102, 4106, 4117 and 502 get only a CommonUtil toast; every other message
        // takes the dialog path in default.
        switch (e.getMessage()) {
            default:
                // A non-numeric message leaves errorCode at 0. For example, "abc" gives 0 and
                // "1234" gives 1234, and the result is passed to getErrorMessage for the dialog
                // text.
                int errorCode = 0;
                try {
                    errorCode = Integer.parseInt(e.getMessage());
                } catch (NumberFormatException nfe) {
                    // A message that is no error code gets the general failure text.
                }

                // isTopApp ends false when the task list is empty, or when its top activity is
                // another class whose name contains this app's package prefix. It is true when the
                // top is this class or a class outside that prefix.
                boolean isTopApp = false;

                String packageName = startActivity.getClass().getName();
                if (!TextUtils.isEmpty(packageName)) {
                    ActivityManager am = (ActivityManager) startActivity.getSystemService(Context.ACTIVITY_SERVICE);
                    // The first in the list of RunningTasks is always the foreground task.
                    List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
                    if (taskList != null && taskList.size() > 0) {
                        ActivityManager.RunningTaskInfo foregroundTaskInfo = taskList.get(0);
                        if (foregroundTaskInfo.topActivity.getClassName().contains("com.zennolor.healthyhousingsystem")
                                && !packageName.equals(foregroundTaskInfo.topActivity.getClassName())) {
                            isTopApp = false;
                        } else {
                            isTopApp = true;
                        }
                    }
                }
                if (isTopApp) {
                    // The holder is created once and then shared through the static field.
                    if (InstanceHolder.instance == null) {
                        InstanceHolder.instance = new InstanceHolder();
                    }
                    InstanceHolder holder = InstanceHolder.instance;
                    // Checked again before inflating, so no dialog is built when another screen is
                    // on top.
                    if (!CommonUtil.isTopActivity(startActivity, startActivity.getClass().getName())) {
                        break;
                    }
                    String message = PopupHelper.getErrorMessage(errorCode);
                    View dialogView = View.inflate(startActivity, R.layout.innovation_dialog_start_error, null);
                    CenteredDialog dialog = new CenteredDialog(startActivity, dialogView);
                    // Not cancelable, so back does not close it; its button is wired to
                    // FinishAndDismissListener with the holder, activity and dialog.
                    dialog.setCancelable(false);
                    ((TextView) dialogView.findViewById(R.id.smart_id_37c)).setText(message);
                    ((Button) dialogView.findViewById(R.id.smart_id_37d))
                            .setOnClickListener(new FinishAndDismissListener(holder, startActivity, dialog));
                    dialog.show();
                }
                break;
            case "4100":
            case "4102":
            case "4106":
            case "4117":
            case "502":
                CommonUtil.handleErrorCodeToast(e.getMessage(), startActivity, "");
        }
    }
}
