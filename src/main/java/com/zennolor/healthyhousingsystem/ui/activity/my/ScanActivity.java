/*
 * Camera QR scanner that adds a family member from a scanned code. Once PermissionX grants CAMERA,
 * ZBarView decodes codes and calls onScanQRCodeSuccess. That method decrypts the text and accepts
 * it only if the result is digits, then shows the number and asks whether to save it; the save
 * handler receives the raw scanned text. Add results arrive through the addDone LiveData and
 * errors through the errors LiveData, where the error code picks a toast, a dialog or a restart of
 * scanning. The dialogShowing flag, shared by the permission, result and error dialogs, decides
 * whether onResume asks for permission again.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import app.util.CommonUtil;
import app.crypto.aes.AesCipher;
import app.ui.family.callbacks.AddFamilyMemberDialogListener;
import app.ui.family.callbacks.ScanCancelDialogListener;
import app.ui.family.callbacks.ScanLoginDialogListener;
import app.ui.family.callbacks.ScanResultListener;
import app.cache.CustomToast;
import app.cache.ToastUtil2;
import app.home.viewmodel.FamilyViewModel;
import app.util.MathUtil;

import java.util.List;
import java.util.Map;

/**
 * 扫描页面
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    public final static int ZERO = 0;
    public FamilyViewModel viewModel;
    public TitleBarView titlebar;
    public TextView resultText;
    public ZBarView scanView;
    /**
     * True while one of this screen's dialogs is open. onResume then only restarts the camera
     * preview and does not ask for permission again.
     */
    public boolean dialogShowing = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initViewModel() {
        titlebar.setBackDefault(this);
        // Scan results, camera errors and brightness changes come back to this activity until
        // onDestroy detaches it.
        scanView.setDelegate(this);
        // 获取ViewModel
        viewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        // 增加家庭成员返回
        viewModel.addDone.observe(this, new ScanResultListener(this));
    }

    @Override
    public void initView() {
        // Stored under a fixed key, so a newer ScanActivity replaces the older entry in the
        // application-wide map.
        MyApplication.activities.put("ScanActivity", this);
        titlebar = findViewById(R.id.a_qrcode_titlebar);
        resultText = findViewById(R.id.tv_scanResult);
        scanView = findViewById(R.id.zbarview);
    }

    /**
     * 请求相机权限
     */
    public final void requestCameraPermission() {

        // Asks for CAMERA through PermissionX. A reason dialog appears before the system prompt, a
        // settings dialog appears when the permission can only be granted in settings, and
        // onResult receives the final outcome.
        PermissionX.init(ScanActivity.this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                    @Override
                    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                        // Set while a PermissionX dialog is shown, so a resume during the request
                        // does not start a second one.
                        dialogShowing = true;
                        String message = getString(R.string.text_camera_necessary);
                        String positiveText = getString(R.string.text_family_album_permission_positive);
                        String negativeText = getString(R.string.text_family_album_permission_negative);
                        scope.showRequestReasonDialog(deniedList, message, positiveText, negativeText);
                    }
                })
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        dialogShowing = true;
                        String message = getString(R.string.text_permission_setting_des_camera);
                        String positiveText = getString(R.string.text_family_album_permission_positive);
                        String negativeText = getString(R.string.text_family_album_permission_negative);
                        scope.showForwardToSettingsDialog(deniedList, message, positiveText, negativeText);
                    }
                })
                .request(new RequestCallback() {

                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // When the camera is granted, the preview, decoding and scan frame are
                        // started in that order.
                        if (allGranted) {
                            scanView.startCamera();//打开摄像头开始预览,并且开始识别
                            scanView.startSpot();
                            scanView.showScanRect();
                        } else {
                            ToastUtil2.showToast(
                                    ScanActivity.this,
                                    getString(R.string.text_permission_camera_failed));
                            //请求权限
                            requestCameraPermission();
                        }
                        dialogShowing = false;
                    }
                });
    }

    /**
     * 全局共通显示错误信息Toast 并根据情况做处理
     */
    @Override
    public void initObserver() {
        viewModel.errors.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> errMap) {
                // The loading dialog is closed for every error before the code is looked at.
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                if (errMap != null) {
                    // The values print as a bracketed list, and stripping brackets and spaces
                    // leaves the bare code: [4107] becomes 4107, which the switch matches. Two or
                    // more values would join into something like 4107,4100 and fall to the default
                    // case.
                    String errCodeValue = errMap.values().toString().replaceAll("[\\[ \\]]","");
                    switch (errCodeValue) {
                        // show a dialog and display a message
                        case "4107":
                            AlertDialogUtil.getInstance().showMessageDialog(ScanActivity.this,
                                    ScanActivity.this.getString(R.string.text_family_4107),
                                    ScanActivity.this.getString(R.string.Dialog_closeBtn), true);
                            dialogShowing = true;
                            // Button presses on the 4107 dialog go to ScanLoginDialogListener.
                            AlertDialogUtil.confirmCallback = new ScanLoginDialogListener(ScanActivity.this, false, ScanActivity.this);
                            break;
                        case "4100":
                        case "4102":
                        case "4106":
                        case "4117":
                        case "502":
                            // These codes only get a toast; decoding is not restarted here.
                            CommonUtil.handleErrorCodeToast(errMap.values().toString(), ScanActivity.this, "");
                            break;
                        case "4110":
                            ScanActivity.showErrorDialog(ScanActivity.this, ScanActivity.this, getString(R.string.text_delete_success_not_login));
                            break;
                        case "9996":
                            // For 9996 the current toast is cancelled and decoding restarts, with
                            // no dialog.
                            CustomToast.cancelCurrent();
                            scanView.startSpot();
                            break;
                        default:
                            // Any other code shows the generic add-failed dialog.
                            ScanActivity.showErrorDialog(ScanActivity.this, ScanActivity.this, getString(R.string.text_add_family_failed));
                    }
                }
            }
        });
    }

    /**
     * 根据情况创建的错误消息框
     *
     * @param context      上下文环境
     * @param errorMessage  错误信息
     */
    public static void showErrorDialog(ScanActivity activity, Context context, String errorMessage) {
        // When CustomToast.showToast is false, nothing is shown and dialogShowing is left
        // unchanged.
        if (CustomToast.showToast) {
            AlertDialogUtil.getInstance().showMessageDialog(context, errorMessage, activity.getString(R.string.Dialog_closeBtn), true);
            activity.dialogShowing = true;
            // The close action is handled by ScanCancelDialogListener, and the flag set above
            // keeps onResume from asking for permission while the dialog is open.
            AlertDialogUtil.confirmCallback = new ScanCancelDialogListener(activity);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onScanQRCodeSuccess(String result) {
        AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
        // Decoding is paused first, so no further results arrive while this one is handled.
        scanView.stopSpot();
        // Null or empty scan text skips decryption and is treated as an invalid code.
        String decrypted = result != null && !result.equals("") ? AesCipher.decrypt(result) : null;
        // A code is accepted only when decryption gives a non-empty string that MathUtil.matches
        // reports as fitting the digits pattern.
        if (decrypted == null || decrypted.isEmpty() || !MathUtil.matches("([0-9]*)", decrypted)) {
            // 处理结果提示框
            dialogShowing = true;
            dialogUtil.showMessageDialog(ScanActivity.this, getString(R.string.text_not_qrcode), ScanActivity.this.getString(R.string.Dialog_closeBtn), true);
            // Both buttons of the invalid-code dialog restart decoding and clear the flag, so the
            // user can scan again.
            AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                    // 取消按钮处理
                    scanView.startSpot();
                    dialogShowing = false;
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    // 确认按钮的处理
                    scanView.startSpot();
                    dialogShowing = false;
                }
            };
        } else {
            // Decrypts the raw text again for display; the dialog handler below gets the raw
            // scanned text, not this number.
            String memPhoneNum = AesCipher.decrypt(result);
            resultText.setText(getString(R.string.text_phone_number) + memPhoneNum);
            //开启震动
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // A 200 millisecond vibration confirms the read.
            vibrator.vibrate(200);

            // 扫描后对结果进行处理
            AlertDialogUtil.getInstance().showThreeButtonDialog(ScanActivity.this, getString(R.string.text_qr_read_message),
                    getString(R.string.text_save), getString(R.string.Dialog_cancelBtn), true);
            dialogShowing = true;
            // Replaces the shared static handler, so the three-button dialog's answers go to
            // AddFamilyMemberDialogListener along with the raw text.
            AlertDialogUtil.confirmCallback = new AddFamilyMemberDialogListener(this, result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = scanView.getScanBoxView().getTipText();
        String ambientBrightnessTip = getString(R.string.tip_ambient_brightness);
        // The hint is added only when it is not already in the tip, and cleared only when the tip
        // holds it, so repeated callbacks leave the text alone.
        if (isDark) {
            if (tipText == null || !tipText.contains(ambientBrightnessTip)) {
                scanView.getScanBoxView().setTipText(ambientBrightnessTip);
            }
        } else {
            if (tipText != null && tipText.contains(ambientBrightnessTip)) {
                // This clears the whole tip text, not just the hint part.
                scanView.getScanBoxView().setTipText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the camera and removes the delegate, so the scanner no longer calls back into this
        // activity.
        if (scanView != null) {
            scanView.stopCamera();
            scanView.setDelegate(null);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //权限确认
        if (!dialogShowing) {
            requestCameraPermission();
        } else {
            scanView.startCamera();
            scanView.showScanRect();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The camera is released whenever the screen leaves the foreground and started again from
        // onResume.
        scanView.stopCamera();
        super.onStop();
    }
}
