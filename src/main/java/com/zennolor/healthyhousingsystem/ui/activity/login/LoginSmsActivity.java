/*
 * Drives login by phone number plus SMS code. The privacy check must be ticked before login,
 * password recovery or guest entry, and both the code request and the code check go to
 * Repository's smsApi with callbacks that push results into HomeViewModel. Failures come back
 * through viewModel.errorLiveData, whose observer closes the loading dialog, maps the error code
 * to a dialog or toast and re-enables the login button. initView must run before initViewModel,
 * which reads phoneEdit and smsCodeEdit, and initViewModel must run before initObserver, which
 * reads viewModel. While the activity is resumed, a Timer runs LoginSmsRefreshTask every 200 ms.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.SmsLoginReqModel;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.AboutUserPrivacyActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.AccountSession;
import app.data2.RequestTimeouts;
import app.data2.SmsRequestHandler;
import app.ui.login.callbacks.LoginSmsCodeWatcher;
import app.ui.login.callbacks.LoginSmsEmptyDialogCallback;
import app.ui.login.callbacks.LoginSmsFocusListener;
import app.ui.login.callbacks.LoginSmsInputFocusListener;
import app.ui.login.callbacks.LoginSmsPhoneWatcher;
import app.ui.login.callbacks.LoginSmsRefreshTask;
import app.ui.login.callbacks.LoginSmsStatusObserver;
import app.ui.login.callbacks.LoginSmsVersionSkipCallback;
import app.ui.login.callbacks.LoginSmsVersionUpdateCallback;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.LoginIntents;
import app.cache.MaskTransformation;
import app.util.CommonUtil;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel2.GetSmsCodeCallback;
import app.home.viewmodel2.HomeViewModel;
import app.home.viewmodel2.SmsLoginCallback;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener {
    public HomeViewModel viewModel;
    public EditText phoneEdit;
    public EditText smsCodeEdit;
    public TextView getSmsCodeView;
    public Button loginButton;
    public TextView errorView;
    public TextView passwordLoginView;
    public AccountViewModel codeViewModel;
    public Context context;
    /**
     * Compared as text with the checkSMSCode error value, so a value of "0" picks the retry
     * message instead of going through the error-code switch.
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * Non-null only between onResume and onPause; onPause cancels it and sets it back to null so
     * onResume can build a fresh one.
     */
    public Timer refreshTimer;
    /**
     * Toggled by the privacy check icon; while false, clicks on login, forgot-password and guest
     * only shake the privacy row.
     */
    public boolean privacyAgreed = false;
    public boolean firstShow = true;

    /**
     * Filled by LoginSmsActivity$$ViewBinder; initView calls setOnClickListener on these, so
     * binding must happen before initView.
     */
    public ImageView iv_login_privacy_read;
    public TextView tv_login_privacy;
    public LinearLayout ll_login_privacy;
    public TextView iv_login_about_user;

    @Override
    public void initObserver() {
        // Runs for every posted error map; the loading dialog is always dismissed and the login
        // button re-enabled at the end, even when the map is null.
        viewModel.errorLiveData.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                if (map != null) {
                    // 验证码校验结果为0时，使用特殊提示
                    if (map.containsKey("checkSMSCode") && ((String) map.get("checkSMSCode")).toString().equals(String.valueOf(DEFAULT_CODE))) {
                        showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_login_retry), getString(R.string.system_btn_confirm), true);
                    } else {
                        // Flattens the map values to a bare code: a single value "4100" prints as
                        // "[4100]", and stripping brackets and spaces leaves "4100". Two values
                        // "4100" and "502" give "4100,502", which matches no case and falls to the
                        // default toast.
                        String errorCode = map.values().toString().replaceAll("[\\[ \\]]", "");
                        switch (errorCode) {
                            case "4100":
                            case "4117":
                            case "4106":
                                showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_login_fail), getString(R.string.system_btn_confirm), true);
                                break;
                            case "502":
                                showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_network_error), getString(R.string.system_btn_confirm), true);
                                break;
                            case "4123":
                                showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_user_lock), getString(R.string.system_btn_confirm), true);
                                break;
                            case "4102":
                                // 判断是否为获取验证码前端限制
                                if (map.containsKey("getSmsCodeControls")) {
                                    showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_get_smsCode_fail), getString(R.string.system_btn_confirm), true);
                                } else {
                                    // 提示用户重新登录
                                    showAlertDialog(LoginSmsActivity.this, context, getString(R.string.system_msg_login_retry), getString(R.string.system_btn_confirm), true);
                                    codeViewModel.logout(true);
                                }
                                break;
                            default:
                                CustomToast.showMessage(context, getString(R.string.system_msg_system_error), false, Gravity.TOP);
                                break;
                        }
                    }
                }

                // Undoes both parts of the lock that login() applies: setEnabled(false) there, and
                // the clickable flag and styling through updateLoginButton.
                loginButton.setEnabled(true);
                updateLoginButton(true);
            }
        });
    }

    /**
     * 显示提示对话框，并设置确认回调
     *
     * @param activity
     * @param context
     * @param content
     * @param confirmBtnTitle
     * @param bool
     */
    public static void showAlertDialog(LoginSmsActivity activity, Context context, String content, String confirmBtnTitle, boolean bool) {
        // dialogCallback is a static field of AlertDialogUtil, so the callback in effect is the
        // last one assigned; assigning it here replaces whatever an earlier dialog left.
        AlertDialogUtil.getInstance().showMessageDialog(context, content, confirmBtnTitle, bool);
        AlertDialogUtil.dialogCallback = new LoginSmsEmptyDialogCallback(activity);
    }

    /**
     * 打开新版本下载地址
     *
     * @param activity
     * @param getVersionInfoResModel
     */
    public static void openUpdateUrl(LoginSmsActivity activity, GetVersionInfoResModel getVersionInfoResModel) {
        // A null model does nothing; otherwise the model's url is handed to whichever app handles
        // ACTION_VIEW for it.
        if (getVersionInfoResModel != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getVersionInfoResModel.url));
            activity.startActivity(intent);
        }
    }

    @Override
    public void initViewModel() {

        smsCodeEdit.setTransformationMethod(new MaskTransformation());

        //输入框监听
        phoneEdit.setOnFocusChangeListener(new LoginSmsFocusListener(this));
        smsCodeEdit.setOnFocusChangeListener(new LoginSmsInputFocusListener(this));

        phoneEdit.addTextChangedListener(new LoginSmsPhoneWatcher(this));
        smsCodeEdit.addTextChangedListener(new LoginSmsCodeWatcher(this));

        //  设置输入字符长度
        CommonUtil.setMaxLengthFilter(phoneEdit, 11);
        // These caps match the exact lengths validateInput demands, 11 for the phone and 6 for the
        // code, so input can fall short of them but never exceed them.
        CommonUtil.setMaxLengthFilter(smsCodeEdit, 6);

        // Both view models are scoped to this activity by ViewModelProvider, so they survive
        // configuration changes; viewModel must exist before initObserver subscribes to its
        // errorLiveData.
        viewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Values posted to homeListLiveData are handled by LoginSmsStatusObserver.
        viewModel.homeListLiveData.observe(LoginSmsActivity.this, new LoginSmsStatusObserver(this));
        codeViewModel = new ViewModelProvider(this).get(AccountViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_sms;
    }

    @Override
    public void initView() {
        contentView.setFitsSystemWindows(false);
        Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        GetVersionInfoResModel getVersionInfoResModel = intent.getParcelableExtra("getVersionInfoResModel");
        // The key extra picks the version prompt: "newVersion" shows an update dialog with a skip
        // action, and "bigNewVersion" shows one with only the update button; any other key, or
        // none, shows nothing. Either prompt is skipped while another dialog is showing, so that
        // dialog's callback is not overwritten.
        if (null != key) {
            if (key.equals("newVersion")) {
                if (!AlertDialogUtil.getInstance().isDialogShowing()) {
                    AlertDialogUtil.getInstance().showDialogWithCancelAction(
                            LoginSmsActivity.this,
                            getString(R.string.system_msg_version_update),
                            getString(R.string.system_btn_update),
                            getString(R.string.system_btn_skip),
                            true,
                            false
                    );
                    AlertDialogUtil.dialogCallback = new LoginSmsVersionUpdateCallback(this, getVersionInfoResModel);
                }
            } else if (key.equals("bigNewVersion")) {
                if (!AlertDialogUtil.getInstance().isDialogShowing()) {
                    AlertDialogUtil.getInstance().showDefaultDialog(
                            LoginSmsActivity.this,
                            getString(R.string.system_msg_version_update),
                            getString(R.string.system_btn_big_version_update),
                            false,
                            false);
                    AlertDialogUtil.dialogCallback = new LoginSmsVersionSkipCallback(this, getVersionInfoResModel);
                }
            }
        }
        context = LoginSmsActivity.this;
        MyApplication.activities.put("LoginActivity", this);
        phoneEdit = findViewById(R.id.et_phone_number_password);
        passwordLoginView = findViewById(R.id.basic_tv_btnRight);
        getSmsCodeView = findViewById(R.id.tv_confirm_sms_code);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        LinearLayout registerAccount = findViewById(R.id.ll_register_account);
        loginButton = findViewById(R.id.btn_login);
        TextView forgoPassWord = findViewById(R.id.tv_forgetPassword);
        errorView = findViewById(R.id.btn_use_qr_code);
        TextView tv_login_guest = findViewById(R.id.tv_login_guest);

        loginButton.setOnClickListener(this);
        forgoPassWord.setOnClickListener(this);
        tv_login_guest.setOnClickListener(this);
        passwordLoginView.setOnClickListener(this);
        getSmsCodeView.setOnClickListener(this);
        iv_login_about_user.setOnClickListener(this);
        tv_login_privacy.setOnClickListener(this);
        iv_login_privacy_read.setOnClickListener(this);
        // The button starts grey and unclickable; within this class, only the error observer calls
        // updateLoginButton(true).
        updateLoginButton(false);
    }

    /**
     * 未阅读协议晃动
     */
    public void shakePrivacyTip() {
        // Any failure while hiding the keyboard is swallowed so the shake animation below still
        // runs.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
        Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);//加载安卓动画资源文件
        ll_login_privacy.startAnimation(shake);
    }

    /**
     * 短信验证码登录
     *
     * @param view
     */
    public void login(View view) {

        // Both fields are read before validation; the same values go into the two request models
        // below.
        String phone = phoneEdit.getText().toString();
        String smsCode = smsCodeEdit.getText().toString();
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // Invalid input returns without any other action because validateInput has already written
        // the reason into errorView.
        if (validateInput()) {
            if (!isNetworkConnected()) {
                CustomToast.showMessage(context, getString(R.string.system_msg_system_error), false, Gravity.TOP);
                return;
            }
            RequestTimeouts.clearRequestCache();
            SmsLoginReqModel smsLoginReqModel = new SmsLoginReqModel();
            smsLoginReqModel.phoneNum = phone;
            smsLoginReqModel.smsCode = smsCode;
            SendSMSCodeReqModel sendSMSCodeReqModel = new SendSMSCodeReqModel(phone, smsCode);
            SmsRequestHandler smsApi = Repository.getInstance().smsApi;
            // 校验验证码，通过后登录
            ((SmsRequestHandler) smsApi).checkSmsCode(sendSMSCodeReqModel, new SmsLoginCallback(viewModel, smsLoginReqModel));
            // The button is disabled and the loading dialog shown only after the request is
            // issued; when an error is posted, the errorLiveData observer undoes both.
            loginButton.setEnabled(false);
            AlertDialogUtil.getInstance().showLoadingWithText(view.getContext(), "");
        }
    }

    /**
     * Checks run in a fixed order, and the first failure writes its message into errorView and
     * returns false: a phone starting with 999, then an empty field, then illegal characters in
     * the code, then a phone length other than 11, then a code length other than 6. A phone
     * starting with 999 is therefore rejected even when the code is empty, and the phone itself is
     * never checked for characters.
     */
    public boolean validateInput() {
        String phone = phoneEdit.getText().toString();
        String smsCode = smsCodeEdit.getText().toString();
        String regex = "[0-9a-zA-Z]";
        // Deleting every ASCII letter and digit leaves only the illegal characters; for example
        // "12#4#!" becomes "##!".
        String error = smsCode.replaceAll(regex, "");

        if (phone.startsWith("999")) {
            errorView.setText(getText(R.string.system_msg_493_error));
            return false;
        }

        if (("").equals(phone) || ("").equals(smsCode)) {
            errorView.setText(getText(R.string.system_msg_input_empty));
            return false;
        }

        if (error.length() > 0) {
            // 非法字符去重
            StringBuilder tempText = new StringBuilder();
            // Keeps the first occurrence of each character, so "##!" is reported as "#!".
            for (int i = 0; i < error.length(); i++) {
                char ch = error.charAt(i);
                // append it to the temp text if it hasn't been added yet
                if (!tempText.toString().contains(String.valueOf(ch))) {
                    tempText.append(ch);
                }
            }
            String errorText = getString(R.string.system_msg_input_error, tempText.toString());
            errorView.setText(errorText);
            return false;
        }

        if (phone.length() != 11) {
            errorView.setText(getText(R.string.system_msg_phone_error));
            return false;
        }

        if (smsCode.length() != 6) {
            errorView.setText(getText(R.string.system_msg_smsCode_error));
            return false;
        }

        // Clears any earlier message once all checks pass.
        errorView.setText("");
        return true;
    }

    /**
     * Changes only clickability and styling, not the enabled flag, which login() and the error
     * observer set separately.
     */
    public final void updateLoginButton(boolean enable) {
        loginButton.setClickable(enable);
        if (enable) {
            loginButton.setBackgroundResource(R.drawable.layer_button_login);
            loginButton.setTextColor(getColor(R.color.color_white));
        } else {
            loginButton.setBackgroundResource(R.drawable.layer_button_unuse);
            loginButton.setTextColor(getColor(R.color.login_tip_color));
        }
    }


    @Override
    public void onBackPressed() {
        // A back press rejected by ClickThrottle is ignored; otherwise the activity ends with
        // result code 1, distinct from the 2 set when switching to account login.
        if (ClickThrottle.isClickAllowed()) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Every click goes through ClickThrottle, and a click it rejects does nothing.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.btn_login:
                    // SMS登录
                    if (!privacyAgreed) {
                        shakePrivacyTip();
                        break;
                    }
                    login(view);
                    break;
                case R.id.tv_forgetPassword:
                    //跳转找回登录密码页面
                    // 判断是否已同意协议
                    if (!privacyAgreed) {
                        shakePrivacyTip();
                        break;
                    }
                    startActivity(new Intent(this, FindPassword.class));
                    break;
                case R.id.tv_login_guest:
                    // 游客登录
                    if (!privacyAgreed) {
                        shakePrivacyTip();
                        break;
                    }
                    Intent intent;
                    // When isVersionCurrent() holds, the guest goes straight to StartActivity;
                    // otherwise the guest goes to PolicyActivity, which reads the same isGuest
                    // flag in its initViewModel.
                    if (((AccountSession) Repository.getInstance().sessionDao).isVersionCurrent()) {
                        intent = new Intent(view.getContext(), StartActivity.class);
                    } else {
                        intent = new Intent(view.getContext(), PolicyActivity.class);
                    }

                    // 游客模式
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.basic_tv_btnRight:
                    // 使用账号登录
                    setResult(2);
                    // finish() only schedules the close, so the code after it still runs and can
                    // start the login activity.
                    this.finish();
                    String loginAccountClassName = LoginSmsActivity.class.getName();
                    // Only when the map has no entry under this class's full name is loginMode set
                    // to 1 and the intent from LoginIntents started.
                    if (!MyApplication.activities.containsKey(loginAccountClassName)) {
                        SharedPreferences.Editor localEditor = this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        // 记录当前登录页面
                        localEditor.putInt("loginMode", 1);
                        localEditor.apply();
                        startActivity(LoginIntents.getLoginIntent(this));
                    }
                    break;
                case R.id.tv_confirm_sms_code:
                    // The phone text is sent as typed, with no privacy check and no validateInput
                    // call; when an error is posted, the error observer closes this loading
                    // dialog.
                    AlertDialogUtil.getInstance().showLoadingWithText(view.getContext(), "");
                    // 获取短信验证码
                    String phone = phoneEdit.getText().toString();
                    GetSMSCodeReqModel getSMSCodeReqModel = new GetSMSCodeReqModel(phone);
                    SmsRequestHandler smsApi = Repository.getInstance().smsApi;
                    ((SmsRequestHandler) smsApi).requestSmsCode(getSMSCodeReqModel, new GetSmsCodeCallback(viewModel));
                    break;
                case R.id.iv_login_about_user:
                    //跳转关于我们页面
                    AboutUserPrivacyActivity.launch(LoginSmsActivity.this.context);
                    break;
                case R.id.tv_login_privacy:
                    //跳转隐私声明页面
                    LoginSmsActivity.this.startActivity(new Intent(LoginSmsActivity.this.context, PolicyActivity.class));
                    break;
                case R.id.iv_login_privacy_read:
                    //同意以下协议
                    privacyAgreed = !privacyAgreed;
                    iv_login_privacy_read.setImageDrawable(privacyAgreed ? getDrawable(R.drawable.circle_ring_checked) : getDrawable(R.drawable.circle_ring_normal));
                    if (privacyAgreed) {
                        ((AccountSession) Repository.getInstance().sessionDao).saveVersion();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check prevents a second Timer when onResume runs again without an onPause in
        // between.
        if (refreshTimer == null) {
            this.refreshTimer = new Timer();
            TimerTask refreshTimerTask = new LoginSmsRefreshTask(
                    LoginSmsActivity.this);
            // java.util.Timer runs LoginSmsRefreshTask on its own background thread rather than
            // the main thread, starting at once and repeating every 200 ms.
            refreshTimer.schedule(refreshTimerTask, 0, 200); // 立即开始，每200ms执行一次
        }
        SharedPreferences.Editor localEditor = context.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        // 记录当前登录页面
        localEditor.putInt("loginMode", 0);
        // Writes 0 here; switching to account login writes 1 under the same key in the "data"
        // preferences.
        localEditor.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the text of TextView to outState Bundle with a key-value pair
        outState.putString("errorText", errorView.getText().toString());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Retrieve the saved text value from the Bundle
        String errorText = savedInstanceState.getString("errorText");
        // Set the text of a TextView to the retrieved value
        errorView.setText(errorText);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (null != refreshTimer) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        // A cancelled Timer cannot schedule tasks again, so the field is nulled to make onResume
        // create a new one.
        refreshTimer = null;
    }
}
