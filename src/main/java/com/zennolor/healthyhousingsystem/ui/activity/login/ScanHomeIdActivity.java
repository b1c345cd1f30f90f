/*
 * Runs a ZBar camera scanner with two modes, add-home and invite-family, switched by two tabs;
 * each decoded code goes to the current ScanMode. Add-home sends the code to the server, with the
 * reply going to a per-scan LiveData watched by HomeIdCheckResultHandler and error codes going to
 * viewModel.errorLiveData, which initObserver turns into dialogs through showResultDialog.
 * Invite-family decrypts and checks the code locally before opening a three-button dialog. Every
 * dialog's buttons reach their handler through the static AlertDialogUtil.confirmCallback, which
 * is set right after each dialog opens. The current mode is saved as scanType and rebuilt on
 * restore, and initData must run before initObserver because it creates viewModel.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.permissionx.guolindev.PermissionX;

import app.util.MathUtil;
import app.data2.RepositoryHelperBase;
import app.data2.RequestTimeouts;
import app.crypto.aes.AesCipher;
import app.api.callbacks.ApiClient;
import app.ui.login.callbacks.AddFamilyMemberCallback;
import app.ui.login.callbacks.HomeIdCheckResultHandler;
import app.ui.login.callbacks.ScanHomeDialogListener;
import app.ui.login.callbacks.ScanHomeIdResultObserver;
import app.cache.CustomToast;
import app.cache.LoginIntents;
import app.cache.ToastUtil2;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel2.AddFamilyMemberViewModel;
import app.home.viewmodel2.CheckHomeIdQrCodeCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 二维码扫描页面
 */
public class ScanHomeIdActivity extends BaseActivity implements QRCodeView.Delegate {
    /**
     * Scan type of add-home mode, the default when no scanType was saved, and a case label in
     * showResultDialog.
     */
    public static final int ZERO = 0;
    /**
     * 扫描控件
     */
    public ZBarView scanView;
    /**
     * Set in initView and read by both mode classes for strings; getHintText returns "" once the
     * reference is cleared, while getTitleText does not check it.
     */
    public WeakReference<ScanHomeIdActivity> activityRef;
    /**
     * 扫描屏提示文字渐变变化动画
     */
    public ObjectAnimator fadeAnimator;

    /**
     * These four fields are filled by the view binder, and initView dereferences them, so binding
     * must happen first; each point view marks the tab that is selected.
     */
    public View vw_add_home_point;
    public View vw_invite_family_point;
    public TextView addHome;
    public TextView inviteFamily;

    /**
     * Starts as add-home and is swapped by tab clicks and by onRestoreInstanceState;
     * onScanQRCodeSuccess hands every decoded code to it.
     */
    public ScanMode scanMode = new AddHomeMode();

    /**
     * Created in initData; its success and error LiveData drive the dialogs, and add-home scans
     * pass it into CheckHomeIdQrCodeCallback.
     */
    public AddFamilyMemberViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131493130;
    }

    @Override
    public void initObserver() {
        // 监听网络请求返回的错误码
        viewModel.errorLiveData.observe(this, (Observer<Object>) o -> {
            // Error values arrive as a Map whose values hold the error code.
            Map map = (Map) o;
            // The loading dialog is dismissed before the null check, so it closes even when no map
            // arrives.
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            if (map == null) {
                return;
            }
            // Prints the values as a list and strips brackets and spaces, so a single value 4107
            // gives "4107"; values 1 and 2 give "1,2" and an empty map gives "", and both of those
            // fall to default.
            String errorCd = map.values().toString().replaceAll("[\\[ \\]]", "");
            switch (errorCd) {
                case "502": {
                    // dialog的标题
                    String message = getString(2131755755);
                    // Type 1 sends the user to the login page; logoutOnConfirm is false here, so
                    // the account stays logged in.
                    showResultDialog(ScanHomeIdActivity.this, message, 1, false);
                    break;
                }
                case "4107": {
                    // dialog的标题
                    String message = getString(2131755605);
                    String confirmButtonText = getString(2131755756);
                    AlertDialogUtil.getInstance().showMessageDialog(ScanHomeIdActivity.this,
                            message, confirmButtonText, true);
                    // Set after the dialog opens, so that dialog's buttons reach this listener.
                    AlertDialogUtil.confirmCallback = new ScanHomeDialogListener(this, false, this);
                    break;
                }
                case "4100":
                case "4106": {
                    // dialog的标题
                    String message = getString(2131755362);
                    showResultDialog(ScanHomeIdActivity.this, message, 2, true);
                    break;
                }
                case "4102": {
                    // This code opens no dialog: the account is logged out, the login page starts
                    // and all activities are finished.
                    new ViewModelProvider(ScanHomeIdActivity.this).get(AccountViewModel.class).logout(false);
                    startActivity(LoginIntents.getLoginIntent(this));
                    MyApplication.finishAllActivities();
                    break;
                }
                case "4117": {
                    // Clears the current home id in memory and in the stored data for this user
                    // before offering login with logout.
                    Repository.getInstance().accountInfo.currentHomeId = "";

                    DataManager.instance.setCurrentHomeId(Repository.getInstance().
                            accountInfo.userId, "");

                    String message = getString(2131755362);
                    showResultDialog(ScanHomeIdActivity.this, message, 1, true);
                    break;
                }
                case "4108":
                case "4116":
                // These three codes share the default message, and type 0 restarts scanning when
                // the dialog closes.
                case "4118": {
                    // dialog的标题
                    String message = getString(2131755608);
                    showResultDialog(ScanHomeIdActivity.this, message, 0, true);
                    break;
                }
                case "4110": {
                    // dialog的标题
                    String message = getString(2131755606);
                    showResultDialog(ScanHomeIdActivity.this, message, 0, true);
                    break;
                }
                case "4123": {
                    // dialog的标题
                    String message = getString(2131755046);
                    showResultDialog(ScanHomeIdActivity.this, message, 0, true);
                    break;
                }
                case "9996": {
                    CustomToast.cancelCurrent();
                    // This code shows no dialog; the pending toast is cancelled and spotting
                    // resumes straight away.
                    scanView.startSpot();
                    break;
                }
                default: {
                    // dialog的标题
                    String message = getString(2131755608);
                    showResultDialog(ScanHomeIdActivity.this, message, 0, true);
                    break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Routes scan results and brightness changes from the scanner to this activity's Delegate
        // methods.
        scanView.setDelegate(this);
        viewModel = new ViewModelProvider(this).get(AddFamilyMemberViewModel.class);
        // Successful replies go to ScanHomeIdResultObserver, while initObserver handles the error
        // side.
        viewModel.successLiveData.observe(this, new ScanHomeIdResultObserver(this));
    }

    @Override
    public void initView() {
        // Registers this instance in the shared activity map under its class name.
        MyApplication.activityMap.put("ScanHomeIdActivity", this);
        // The extra defaults to true, so both tabs show unless a caller passes false.
        boolean showAddFamily = getIntent().getBooleanExtra("showAddFamily", true);
        scanView = findViewById(2131297670);
        activityRef = new WeakReference<>(this);
        ImageView ivBack = findViewById(2131296370);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //绑定监听器
        addHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is swapped before refreshModeViews so that the fade shows the new
                // mode's texts; disabling the selected tab makes a second click on it do nothing.
                scanMode = new AddHomeMode();
                refreshModeViews();
                addHome.setEnabled(false);
                addHome.setTextColor(getColor(2131100000));
                vw_add_home_point.setVisibility(View.VISIBLE);
                inviteFamily.setEnabled(true);
                inviteFamily.setTextColor(getColor(2131099984));
                vw_invite_family_point.setVisibility(View.GONE);
            }
        });
        inviteFamily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanMode = new InviteFamilyMode();
                refreshModeViews();
                addHome.setEnabled(true);
                addHome.setTextColor(getColor(2131099984));
                vw_add_home_point.setVisibility(View.GONE);
                inviteFamily.setEnabled(false);
                inviteFamily.setTextColor(getColor(2131100000));
                vw_invite_family_point.setVisibility(View.VISIBLE);
            }
        });
        // With the tabs hidden, scanMode stays the default AddHomeMode, so only add-home scanning
        // is reachable.
        if (!showAddFamily) {
            inviteFamily.setVisibility(View.INVISIBLE);
            addHome.setVisibility(View.INVISIBLE);
            vw_add_home_point.setVisibility(View.INVISIBLE);
        }

        // 申请摄像头权限
        requestCameraPermission();
    }

    /**
     * 环境亮度变化时的回调
     *
     * @param isDarkEnv true：环境昏暗  false：环境足够亮
     */
    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDarkEnv) {
        // Compares against the current tip so it is only rewritten when the state changes;
        // repeated dark callbacks leave the text as it is.
        String tipText = scanView.getScanBoxView().getTipText();
        //昏暗环境提示语
        String normalTips = getString(2131755607);
        if (isDarkEnv) {
            // 如果是昏暗的环境，且之前没有提升过相关提示信息
            if (tipText == null || !tipText.contains(normalTips)) {
                scanView.getScanBoxView().setTipText(normalTips);
            }
        } else {
            // 如果之前提升过相关提示信息
            if (tipText != null && tipText.contains(normalTips)) {
                scanView.getScanBoxView().setTipText("");
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Dispatches on the mode object, so the same decoded text can trigger a server check or a
        // local decrypt.
        scanMode.onScan(result);
    }

    /**
     * getScanType is the value stored under scanType, the two text getters feed refreshModeViews,
     * and onScan handles one decoded code.
     */
    public interface ScanMode {
        int getScanType();

        String getTitleText();

        String getHintText();

        void onScan(String result);
    }

    /**
     * Its scan type 0 equals ZERO, so onRestoreInstanceState maps it back to this class.
     */
    public class AddHomeMode implements ScanMode {
        @Override
        public int getScanType() {
            return 0;
        }

        @Override
        public String getTitleText() {
            return activityRef.get().getString(2131755065);
        }

        @Override
        public String getHintText() {
            return activityRef.get() != null ? activityRef.get().getString(
                    2131755062) : "";
        }

        /**
         * Builds a request from the raw code, posts it as JSON with the session id, and watches a
         * LiveData created for this scan; the loading dialog stays up until a reply or an error
         * handler dismisses it.
         */
        @Override
        public void onScan(String result) {
            // 震动一下手机，提示用户扫到二维码
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);

            // 弹出加载框
            AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
            alertDialogUtil.showLoadingAnimation(ScanHomeIdActivity.this);
            // 向服务器发送请求
            MutableLiveData resultLiveData = new MutableLiveData<>();
            CheckHomeIdQrCodeReqModel model = new CheckHomeIdQrCodeReqModel(result);
            RepositoryHelperBase builderIdRepository = Repository.getInstance().builderIdRepository;
            // Both callback layers write into this scan's own resultLiveData, so replies from
            // earlier scans reach only their own observers.
            CheckHomeIdQrCodeCallback viewModelCallback = new CheckHomeIdQrCodeCallback(viewModel, resultLiveData);
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqCheckHomeIdQrCodeDto dto = model.buildReqCheckHomeIdQrCodeDto();
            app.data2.CheckHomeIdQrCodeCallback repoCallback = new app.data2.CheckHomeIdQrCodeCallback(builderIdRepository,
                    viewModelCallback);
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.apiService.checkHomeIdQrCode(sessionId, body)
                    .enqueue(new app.api.callbacks.CheckHomeIdQrCodeCallback(apiClient, repoCallback, dto));
            // 根据返回的homeId信息决定该弹出哪一个Dialog
            resultLiveData.observe(ScanHomeIdActivity.this,
                    new HomeIdCheckResultHandler(ScanHomeIdActivity.this, alertDialogUtil,
                            result));
        }
    }

    /**
     * Any saved scanType other than 0 is restored as this mode.
     */
    public class InviteFamilyMode implements ScanMode {
        @Override
        public int getScanType() {
            return 1;
        }

        @Override
        public String getTitleText() {
            return activityRef.get().getString(2131755287);
        }

        @Override
        public String getHintText() {
            return activityRef.get() != null ? activityRef.get().getString(
                    2131755064) : "";
        }

        /**
         * Needs no network: the code is only decrypted and checked before a dialog opens.
         */
        @Override
        public void onScan(String result) {
            AlertDialogUtil instance = AlertDialogUtil.getInstance();
            boolean invalidResult;
            if (result == null || result.equals("")) {
                invalidResult = true;
            } else {
                // 解密扫码结果
                String invitedId = AesCipher.decrypt(result);
                // The code counts as valid only when it decrypts to a non-empty string that passes
                // MathUtil.matches with the pattern ([0-9]*).
                invalidResult= !(invitedId != null &&
                        !invitedId.isEmpty() && MathUtil.matches(
                        "([0-9]*)", invitedId));
            }
            // 如果扫码结果无效
            if (invalidResult) {
                // Invalid codes return here before the vibration, and both buttons of the message
                // dialog resume spotting.
                String message = getString(2131755505);
                instance.showMessageDialog(activityRef.get(),
                        message, getString(2131755756), true);
                AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onNegative() {
                        scanView.startSpot();
                    }

                    @Override
                    public void onPositive(AlertDialog alertDialog) {
                        scanView.startSpot();
                    }
                };
                return;
            }

            // 震动一下手机，提示用户扫到二维码
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
            // 弹出三按钮对话框
            AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
            String msg = getString(2131755604);
            String addHome = getString(2131755791);
            String dismiss = getString(2131755502);
            dialogUtil.showThreeButtonDialog(
                    ScanHomeIdActivity.this, msg, addHome,
                    dismiss, true);
            // The callback gets the raw scanned text, not the decrypted id.
            AlertDialogUtil.confirmCallback =
                    new AddFamilyMemberCallback(ScanHomeIdActivity.this,
                            dialogUtil, result);
        }
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the type saved by onSaveInstanceState; a missing key gives ZERO, which selects
        // add-home.
        int type = savedInstanceState.getInt("scanType", ZERO);
        // Rebuilds the same tab state that the click handlers set, since the new instance starts
        // back at AddHomeMode.
        if (type==ZERO) {
            scanMode = new AddHomeMode();
            addHome.setEnabled(false);
            addHome.setTextColor(getColor(2131100000));
            vw_add_home_point.setVisibility(View.VISIBLE);
            inviteFamily.setEnabled(true);
            inviteFamily.setTextColor(getColor(2131099984));
            vw_invite_family_point.setVisibility(View.GONE);
        } else {
            scanMode = new InviteFamilyMode();
            addHome.setEnabled(true);
            addHome.setTextColor(getColor(2131099984));
            vw_add_home_point.setVisibility(View.GONE);
            inviteFamily.setEnabled(false);
            inviteFamily.setTextColor(getColor(2131100000));
            vw_invite_family_point.setVisibility(View.VISIBLE);
        }
        // Runs after scanMode is replaced, so the title and hint fade in for the restored mode.
        refreshModeViews();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * 申请摄像头权限
     */
    public final void requestCameraPermission() {
        // Shows a reason dialog before the system prompt and a settings dialog once the permission
        // can only be granted there; a denial shows a toast and calls this method again.
        PermissionX.init( this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    String title = getString(2131755084);
                    String confirm = getString(2131755359);
                    String cancel = getString(2131755156);
                    scope.showRequestReasonDialog(deniedList, title,
                            confirm, cancel);
                })
                .onForwardToSettings((scope, deniedList) -> {
                    String title = getString(2131755793);
                    String confirm = getString(2131755359);
                    String cancel = getString(2131755156);
                    scope.showForwardToSettingsDialog(deniedList, title,
                            confirm, cancel);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    // Once permission is granted, the preview starts, but spotting starts only
                    // when no dialog is showing, so an open result dialog is not followed by a new
                    // scan; the scan box is shown in both cases.
                    if (allGranted) {
                        // 开启预览
                        scanView.startCamera();
                        AlertDialogUtil alertDialogUtil =
                                AlertDialogUtil.getInstance();
                        // 如果当前没有显示任何弹框的话
                        if (!alertDialogUtil.isDialogShowing()) {
                            scanView.startSpot();
                            scanView.showScanRect();
                        } else {
                            scanView.showScanRect();
                        }
                    } else {
                        ToastUtil2.showToast(ScanHomeIdActivity.this,
                                getString(2131755155));
                        // 权限被拒绝时重新申请
                        requestCameraPermission();
                    }
                });
    }

    /**
     * 展示确认按钮被点击之后的结果
     *
     * @param context        上下文
     * @param message        需要显示的标题
     * @param type           0-重启扫码 1-跳转登陆页面 2-跳转开屏页面 3-杀掉当前页面
     * @param logoutOnConfirm 是否对当前账号登出
     */
    public final void showResultDialog(final Context context, String message,
                                  final int type, final boolean logoutOnConfirm) {
        // When CustomToast.showToast is false no dialog is shown, and type and logoutOnConfirm have
        // no effect.
        if (!CustomToast.showToast) {
            // 继续扫码功能
            scanView.startSpot();
            return;
        }
        // 停止扫码
        scanView.stopSpot();
        // 弹出提示框
        AlertDialogUtil.getInstance().showMessageDialog(context, message,
                getString(2131755756), type == 0);

        // Replaces any earlier callback, so only the dialog opened here reaches these handlers.
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onNegative() {
                // Navigation runs on the negative button; types outside 1 to 3 restart spotting.
                switch (type) {
                    // 跳转到登陆页面
                    case 1: {
                        // 当前账号登出
                        if (logoutOnConfirm) {
                            // The cast assumes the context is a ViewModelStoreOwner, which holds
                            // for the callers here that pass this activity.
                            new ViewModelProvider((ViewModelStoreOwner) context).get(AccountViewModel.class).logout(false);
                        }
                        context.startActivity(LoginIntents.getLoginIntent(context));
                        MyApplication.finishAllActivities();
                        break;
                    }
                    // 跳转到开屏页面
                    case 2: {
                        // Clears the request cache before the launch screen starts again, then
                        // every activity is finished.
                        RequestTimeouts.clearRequestCache();
                        context.startActivity(new Intent(context, LaunchScreenActivity.class));
                        MyApplication.finishAllActivities();
                        break;
                    }
                    // 杀掉当前页面
                    case 3: {
                        finish();
                        break;
                    }
                    // 重新开始扫码
                    case ZERO:
                    default: {
                        scanView.startSpot();
                        break;
                    }
                }
            }

            @Override
            public void onPositive(AlertDialog alertDialog) {
                // 重新开始扫描二维码
                scanView.startSpot();
            }
        };
    }

    public final void refreshModeViews() {
        // Looks up both text views on every call and fades in the current mode's hint and title.
        TextView tv_msg = (TextView) findViewById(2131296539);
        TextView mTextScanModeTitle = (TextView) findViewById(2131296337);
        fadeInText(tv_msg, scanMode.getHintText());
        fadeInText(mTextScanModeTitle, scanMode.getTitleText());
    }

    public final void fadeInText(final TextView view, final String text) {
        // Animates alpha from 0 to 1 over 500 ms; fadeAnimator keeps only the latest animator.
        fadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnimator.setDuration(500);
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // Each frame sets alpha to 1 plus the animated value divided by 150, so a value of
                // 0.5 gives about 1.0033.
                view.setAlpha(1.0f + currentValue / 150);
            }
        });
        fadeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is set at both start and end, so the new text is in place even if only
                // one of these runs.
                view.setText(text);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(text);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        fadeAnimator.start();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // 开启预览
        scanView.startCamera();
        scanView.startSpot();
        scanView.showScanRect();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 获取scanMode成员变量了
        outState.putInt("scanType", scanMode.getScanType());
    }

    @Override
    public void onStop() {
        // 停止摄像头预览
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // scanView is null if initView never ran; clearing the delegate stops scanner callbacks
        // from reaching a destroyed activity.
        if (scanView != null) {
            // 停止摄像头
            scanView.stopCamera();
            // 清除回调
            scanView.setDelegate(null);
        }
        super.onDestroy();
    }
}
