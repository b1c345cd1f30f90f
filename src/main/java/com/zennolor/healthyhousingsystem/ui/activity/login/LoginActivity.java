/*
 * Runs the phone-number login screen: it shows version-update dialogs, discards any earlier
 * session and wires its controls. It validates the phone and code, then sends a login request
 * through ApiClient, with the outcome reported back through HomeViewModel LiveData. Clicks are
 * gated by ClickThrottle and by a privacy-accept toggle that must be on before login, guest entry
 * or password recovery proceed. The loginButton is disabled while a request is in flight and
 * re-enabled by the error observer. The "loginMode" preference in "data" is set to 1 on every
 * resume and to 0 just before local mode is launched.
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogInInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UsrLogInInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.AboutUserPrivacyActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.api.callbacks.UsrLogInInfoCallback;
import app.data2.AccountSession;
import app.data2.LightGatewayManager;
import app.data2.LoginCallback;
import app.data2.RequestTimeouts;
import app.ui.login.callbacks.CodeFocusListener;
import app.ui.login.callbacks.CredentialTextWatcher;
import app.ui.login.callbacks.LoginActivityResultListener;
import app.ui.login.callbacks.LoginHomeStatusObserver;
import app.ui.login.callbacks.LoginRetryCallback;
import app.ui.login.callbacks.LoginTextWatcher;
import app.ui.login.callbacks.PhoneFocusListener;
import app.ui.login.callbacks.UpdateDialogCallback;
import app.ui.login.callbacks.UpgradeDialogListener;
import app.cache.ClickThrottle;
import app.cache.CustomToast;
import app.cache.LoginIntents;
import app.cache.MaskTransformation;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel2.HomeViewModel;
import app.home.viewmodel2.UserLoginCallback;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public EditText passwordInput;
    public Button loginButton;
    public TextView modeSwitchView;
    public HomeViewModel loginViewModel;
    public AccountViewModel secondaryViewModel;
    public EditText phoneInput;
    public TextView errorText;
    public Context activityContext;
    public TextView tv_login_privacy;
    public ImageView iv_login_privacy_read;
    public LinearLayout ll_login_privacy;
    public TextView iv_login_about_user;
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Starts false on every creation and is not written to the saved-instance Bundle, so after the
     * activity is recreated the user must accept the privacy terms again.
     */
    public boolean privacyChecked = false;
    /**
     * Created with the instance so that it is ready when initView passes it to
     * registerForActivityResult.
     */
    public final ActivityResultCallback<ActivityResult> resultCallback = new LoginActivityResultListener(this);


    /**
     * 绑定布局
     *
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * 第一个回调方法
     * // 设置窗口的Flag
     *
     * @param savedInstanceState 这个参数和生命周期有关，如果UI界面被回收了，那么此参数可以用来恢复数据
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口标志（Flag）：禁止其他窗口截图或录屏（个人财产安全）
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 初始化视图
     * 注册事件处理
     * - 检查版本更新（新版本加载）
     * - 检查版本更新（大版本加载）
     * - 重置会话和家庭ID
     * - 设置点击的监听器
     * - 登录按键默认不可点击
     * - 注册返回结果的回调
     */
    @Override
    public void initView() {
        // The "key" extra selects the dialog: "newVersion" offers an update with a cancel action,
        // "bigNewVersion" shows the default dialog, and any other value or a missing key shows
        // nothing.
        contentView.setFitsSystemWindows(false);
        // 检查版本更新 (新版本加载)
        Intent versionIntent = getIntent();
        String key = versionIntent.getStringExtra("key");
        GetVersionInfoResModel resModel = versionIntent.getParcelableExtra("getVersionInfoResModel");
        if (key != null) {
            if (key.equals("newVersion")) {
                // Skipped when a dialog is already showing, so confirmCallback is not swapped
                // under a dialog the user is still looking at.
                if (!AlertDialogUtil.getInstance().isDialogShowing()) {
                    AlertDialogUtil.getInstance().showDialogWithCancelAction(this, getString(R.string.id_version_update),
                            getString(R.string.id_version_update_content),
                            getString(R.string.id_update_immediate_process), true, false);
                    // Assigned after showing; confirmCallback is a shared singleton field, so the
                    // last dialog shown decides what confirm does. resModel may be null if the
                    // extra was absent.
                    AlertDialogUtil.getInstance().confirmCallback = new UpdateDialogCallback(this, resModel);
                }
            }
            // 检查版本更新 (大版本加载)
            else if (key.equals("bigNewVersion")) {
                if (!AlertDialogUtil.getInstance().isDialogShowing()) {
                    AlertDialogUtil.getInstance().showDefaultDialog(this, getString(R.string.id_version_update),
                            getString(R.string.id_big_version_update_content), false, false);
                    AlertDialogUtil.getInstance().confirmCallback = new UpgradeDialogListener(this, resModel);
                }
            }
        }

        // 重置会话和家庭ID
        Repository.getInstance().session.sessionId = "";
        Repository.getInstance().session.currentHomeId = "";
        ((LightGatewayManager) Repository.getInstance().gatewayRepository).logoutAllModules();
        RequestTimeouts.clearRequestCache();

        activityContext = this;
        // 保存 activity
        MyApplication.activities.put("LoginActivity", this);

        // 获取页面UI控制
        phoneInput = this.findViewById(R.id.login_phone);
        passwordInput = this.findViewById(R.id.login_password);
        modeSwitchView = this.findViewById(R.id.login_local_mode_switch);
        loginButton = this.findViewById(R.id.login_button);
        TextView findPsdButton = this.findViewById(R.id.forget_psd);
        errorText = this.findViewById(R.id.login_error_message);
        TextView cameraShortcut = findViewById(R.id.login_camera_shortcut);

        // 设置点击的监听器
        loginButton.setOnClickListener(this);
        findPsdButton.setOnClickListener(this);
        cameraShortcut.setOnClickListener(this);
        modeSwitchView.setOnClickListener(this);
        // These three fields are not found here; LoginActivity$$ViewBinder.bind fills them, so
        // binding must have run before initView or these calls throw NullPointerException.
        tv_login_privacy.setOnClickListener(this);
        iv_login_privacy_read.setOnClickListener(this);
        iv_login_about_user.setOnClickListener(this);

        // 默认不可点击
        setLoginButtonEnabled(false);

        // 注册返回结果的回调
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
    }

    /**
     * 隐藏键盘并启动动画
     */

    public void hideKeyboardAndAnimate() {
        // Failures while hiding the keyboard are swallowed so the animation below still runs.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            // 隐藏软键盘
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception e) {
            //异常捕获
        }

        // Animating the privacy row is how a click without accepted terms draws the user's
        // attention to it.
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.light_down_to_up);
        ll_login_privacy.startAnimation(animation);

    }

    /**
     * 恢复数据
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the message stored under "errorText" in onSaveInstanceState.
        errorText.setText(savedInstanceState.getString("errorText"));
    }

    /**
     * 保存当前页面被突然杀掉时的文字错误信息
     *
     * @param outState 会把这个数据包给系统，在UI被销毁的时候
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("errorText", errorText.getText().toString());
    }

    //初始化观察者函数
    @Override
    public void initObserver() {

        //错误容器，一个消息异常处理
        loginViewModel.errorLiveData.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map map) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();

                if (map != null) {
                    // Flattens the map values to a code: values "[4102]" becomes "4102". With two
                    // values, such as "[a, b]", the comma stays ("a,b"), so the code falls through
                    // to default.
                    String msgWhat = map.values().toString().replaceAll("[\\[ \\]]", "");
                    switch (msgWhat) {
                        case "4102":
                            // 手机号用户不存在
                            showErrorDialog(LoginActivity.this, activityContext, getString(R.string.id_account_not_exit), getString(R.string.id_contact_onsite_manager), true, true, msgWhat);
                            break;
                        case "4106":
                        case "4117":
                            showErrorDialog(LoginActivity.this, activityContext, getString(R.string.id_could_not_find_user),
                                    getString(R.string.id_contact_onsite_manager), true, false, msgWhat);
                            break;
                        case "4100":
                            showErrorDialog(LoginActivity.this, activityContext, getString(R.string.id_could_not_find_user),
                                    getString(R.string.id_contact_onsite_manager), true, false, msgWhat);
                            break;
                        case "502":
                            // pop up dialog to guide the user to contact the administrator
                            showErrorDialog(LoginActivity.this, activityContext, getString(R.string.id_network_connection), getString(R.string.id_contact_onsite_manager),true,false,msgWhat);
                            break;
                        case "4123":
                            // pop up dialog to guide the user to check internet
                            showErrorDialog(LoginActivity.this, activityContext, getString(R.string.id_key_points_for_internet), getString(R.string.id_contact_onsite_manager), true, false, msgWhat);
                            break;
                        default:
                            // The "getCommunityImage" key marks an image-loading error, which is
                            // kept silent rather than reported as no network.
                            if (!map.containsKey("getCommunityImage")) {
                                CustomToast.showMessage(activityContext, getString(R.string.id_no_network), false, Gravity.TOP);
                            }
                    }
                    loginButton.setEnabled(true);
                }
            }
        });
    }

    //初始化ViewModel相关
    @Override
    public void initViewModel() {
        //修改LoginText的展示方式
        passwordInput.setTransformationMethod(new MaskTransformation());

        //设置焦点改变监听函数 Listeners
        phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
        // Focus listeners and text watchers get this activity; the ViewModels are assigned below
        // them, so anything these callbacks read from loginViewModel is only set once this method
        // finishes.
        passwordInput.setOnFocusChangeListener(new CodeFocusListener(this));

        // Register events handlers
        phoneInput.addTextChangedListener(new LoginTextWatcher(this));
        passwordInput.addTextChangedListener(new CredentialTextWatcher(this));

        // Limits input to 11 phone digits and 16 code characters; validateInputs additionally
        // rejects any phone length other than 11.
        CommonUtil.setMaxLengthFilter(phoneInput, 11);//phone number maximum 11 digit
        CommonUtil.setMaxLengthFilter(passwordInput, 16);//verification code maximum 16 characters


        // 返回一个ViewModel的实例，关于ViewModel的描述不在此赘述
        loginViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        loginViewModel.homeListLiveData.observe(this, new LoginHomeStatusObserver(this));


        // Get secondary viewModel
        secondaryViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

    }

    //验证用户输入是否合法
    public final boolean validateInputs() {

        String phoneNumber = phoneInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Removing all ASCII letters and digits leaves only disallowed characters: "a#b#c!" gives
        // "##!".
        String errorWords = password.replaceAll("[0-9a-zA-Z]", "");

        // 检验手机号码和验证码
        if ("".equals(phoneNumber) || "".equals(password)) {
            errorText.setText(getText(R.string.id_phone_number_verification_code_not_blank));
            return false;
        }
        if (errorWords.length() > 0) {
            char[] errorWordsArray = new char[errorWords.length()];
            StringBuilder errorWordsStringBuilder = new StringBuilder();
            // Keeps the first occurrence of each bad character, so "##!" is reported as "#!".
            for (int index = 0; index < errorWords.length(); index++) {
                errorWordsArray[index] = errorWords.charAt(index);
                if (!errorWordsStringBuilder.toString().contains(String.valueOf(errorWordsArray[index]))) {
                    errorWordsStringBuilder.append(errorWordsArray[index]);
                }
            }
            String errorMessages = getString(R.string.id_message_verification_code_special_character, errorWordsStringBuilder.toString());
            errorText.setText(errorMessages);
            return false;
        }
        if (phoneNumber.length() != 11) {
            errorText.setText(getText(R.string.id_phone_number_invalid));
            return false;
        }
        errorText.setText("");
        return true;
    }

    //利用标志位控制颜色修改
    public final void setLoginButtonEnabled(boolean enabled) {
        // Only clickability and colours change here; setEnabled is driven separately by onClick
        // and the error observer, so a click gets through only when both allow it.
        loginButton.setClickable(enabled);
        if (enabled) {
            loginButton.setBackgroundResource(R.drawable.selector_login_btn_ok);
            loginButton.setTextColor(getColor(R.color.white));
        } else {
            loginButton.setBackgroundResource(R.drawable.selector_sub_detail_btn_bg);
            loginButton.setTextColor(getColor(R.color.color_text2));
        }
    }

    //设置物理按键点击事件
    @Override
    public void onBackPressed() {
        // Throttled so that repeated back presses within the throttle window do not finish more
        // than once.
        if (ClickThrottle.isClickAllowed()) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets loginMode to 1, so the 0 written before launching local mode lasts
        // only until this screen is shown again.
        SharedPreferences account = activityContext.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = account.edit();
        editor.putInt("loginMode", 1);
        editor.apply();
    }

    //各个控件的相关执行事件
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.login_button://登录按键
                    // Without accepted privacy terms nothing is sent. The break leads to the
                    // shared tail, which checks privacyChecked again.
                    if (!privacyChecked) {
                        hideKeyboardAndAnimate();
                        break;
                    }
                    String phoneNumber = phoneInput.getText().toString();
                    String verificationCode = passwordInput.getText().toString();
                    InputMethodManager imm = (InputMethodManager) activityContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //向服务器发出登陆请求
                    if (validateInputs()) {
                        if (!isNetworkConnected()) {
                            CustomToast.showMessage(activityContext, getString(R.string.id_no_network), false, Gravity.TOP);
                            return;
                        }
                        // Callbacks wrap inward: the ViewModel callback is wrapped by a
                        // data2.UserLoginCallback holding the session, code and phone, then by
                        // LoginCallback, then by UsrLogInInfoCallback for the Retrofit call.
                        RequestTimeouts.clearRequestCache();
                        AccountSession accountRepository = Repository.getInstance().accountRepository;
                        UserLoginCallback userLoginCallback = new UserLoginCallback(loginViewModel);
                        AccountSession accountSession = (AccountSession) accountRepository;
                        UsrLogInInfoReqModel reqModel = new UsrLogInInfoReqModel();
                        reqModel.phoneNum = phoneNumber;
                        // Fully qualified because the imported UserLoginCallback is the viewmodel2
                        // class of the same simple name.
                        app.data2.UserLoginCallback loginCallback = new app.data2.UserLoginCallback(accountSession, verificationCode, phoneNumber, userLoginCallback);
                        ReqUsrLogInInfoDto dto = new ReqUsrLogInInfoDto();
                        // The request body carries only the phone number as JSON; the verification
                        // code travels in loginCallback, not in this request.
                        dto.params.phoneNum = reqModel.phoneNum;
                        ApiClient apiClient = ApiClient.getInstance();
                        LoginCallback requestCallback = new LoginCallback(accountSession, loginCallback);
                        String json = new Gson().toJson(dto);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                        apiClient.apiService.logIn(body).enqueue(new UsrLogInInfoCallback(apiClient, requestCallback, dto));
                        // Pressed sign in and disable the button
                        loginButton.setEnabled(false);
                        AlertDialogUtil.getInstance().showLoadingWithText(view.getContext(), "");
                    }
                    // Returns instead of breaking so that the shared tail after the switch is
                    // skipped.
                    return;
                // Breaks to the tail below, which opens FindPassword once privacy is accepted.
                case R.id.forget_psd:
                    //忘记密码
                    break;
                case R.id.login_camera_shortcut:
                    //以游客身份进入
                    if (!privacyChecked) {
                        hideKeyboardAndAnimate();
                        return;
                    }
                    Intent intent = new Intent(view.getContext(), StartActivity.class);
                    intent.putExtra("isGuest", true);
                    startActivity(intent);
                    return;
                case R.id.login_local_mode_switch://LocalMode按钮
                    // Writes mode 0 before launching, so the next screen can read it; onResume
                    // later sets it back to 1.
                    SharedPreferences.Editor editor = this.getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                    editor.putInt("loginMode", 0);
                    editor.apply();
                    resultLauncher.launch(LoginIntents.getLoginIntent(this), null);
                    return;
                case R.id.login_privacy_accept_iv:
                    // Each tap flips the flag and its icon; accepting also calls saveVersion on
                    // the account session, and un-accepting does not undo it.
                    privacyChecked = !privacyChecked;
                    iv_login_privacy_read.setImageDrawable(privacyChecked ? getDrawable(R.mipmap.icon_login_accept_yes) : getDrawable(R.mipmap.icon_login_accept_no));
                    if (privacyChecked) {
                          ((AccountSession) Repository.getInstance().accountRepository).saveVersion();
                    }
                    return;
                case R.id.login_policy_tv:
                    Intent policyIntent = new Intent(activityContext, PolicyActivity.class);
                    startActivity(policyIntent);
                    return;
                case R.id.login_about_iv:
                    AboutUserPrivacyActivity.launch(activityContext);
                    return;
                default:
                    return;
            }
            // Reached only through a break inside the switch; every other case returns first.
            if (!privacyChecked) {
                hideKeyboardAndAnimate();
            } else {
                startActivity(new Intent(this, FindPassword.class));
            }
        }
    }

    /**
     * The dialog is shown first and confirmCallback is assigned afterwards; LoginRetryCallback
     * receives the error code and the isRetry flag, which only code "4102" sets to true.
     */
    public static void showErrorDialog(LoginActivity activity, Context context, String title, String message, boolean cancelable, boolean isRetry, String errorCode) {
        AlertDialogUtil.getInstance().showMessageDialog(context, title, message, cancelable);
        AlertDialogUtil.getInstance().confirmCallback = new LoginRetryCallback(activity, errorCode, isRetry);
    }

    /**
     * 进入版本的Url （Create full 下载网址）
     *
     * @param getVersionInfoResModel 网络请求，版本信息的回调地址
     */
    public static void openVersionUrl(LoginActivity activity, GetVersionInfoResModel getVersionInfoResModel){
        // A null model does nothing, which covers a launch intent that had no
        // "getVersionInfoResModel" extra.
        if (null != getVersionInfoResModel) {
            Intent ii = new Intent();
            ii.setAction(Intent.ACTION_VIEW);
            ii.setData(Uri.parse(getVersionInfoResModel.url));
            activity.startActivity(ii);
        }
    }
}
