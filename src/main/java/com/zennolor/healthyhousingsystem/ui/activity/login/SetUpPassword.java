/*
 * Screen where the user enters and confirms a new password, then sends a password-reset request.
 * The phone number and SMS code arrive as intent extras. The two text fields report typing to
 * watchers built with this activity, and the public static helpers validatePasswords and
 * setSubmitEnabled read and write this activity's public fields. A tap on submit hashes the
 * password together with the phone number, posts it as JSON through ApiClient, and passes the
 * outcome to callbacks built around mViewModel. This screen observes the view model's successFlag
 * and messages LiveData, and a message closes the loading dialog and re-enables the button.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqResetPwdDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ResetPwdReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import app.util.MathUtil;
import app.data2.AccountSession;
import app.data2.ResetPwdCallback;
import app.api.callbacks.ApiClient;
import app.ui.login.callbacks.PasswordSetListener;
import app.ui.login.callbacks.SetUpPasswordInputWatcher;
import app.ui.login.callbacks.SetUpPasswordTextWatcher;
import app.cache.ClickThrottle;
import app.cache.MaskTransformation;
import app.home.viewmodel2.PasswordViewModel;
import app.home.viewmodel2.ResetPasswordCallback;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 设置密码
 */
public class SetUpPassword extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields are public so the static helpers below, which receive the activity as an
     * argument, can reach them.
     */
    public Button submitButton;
    public EditText newPasswordInput;
    public EditText confirmPasswordInput;
    public TextView errorText;

    public String phoneNum = "";
    public String smsCode = "";

    public PasswordViewModel mViewModel;

    @Override
    public void initView() {
        // Registers the activity in the shared MyApplication.activities map under the key
        // "SetUpPassword".
        MyApplication.activities.put("SetUpPassword", this);

        submitButton = findViewById(R.id.submitButton);
        newPasswordInput = findViewById(R.id.newPasswordInput);
        confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        errorText = findViewById(R.id.errorText);

        submitButton.setOnClickListener(this);
        // 设置输入类型为密码
        newPasswordInput.setTransformationMethod(new MaskTransformation());
        confirmPasswordInput.setTransformationMethod(new MaskTransformation());
        // The cap of 16 matches the upper bound of the pattern in validatePasswords.
        CommonUtil.setMaxLengthFilter(newPasswordInput, 16);
        CommonUtil.setMaxLengthFilter(confirmPasswordInput, 16);
        // Each field gets its own watcher class, and both watchers are handed this activity.
        newPasswordInput.addTextChangedListener(new SetUpPasswordInputWatcher(this));
        confirmPasswordInput.addTextChangedListener(new SetUpPasswordTextWatcher(this));
        // ViewModelProvider scoped to this activity returns the same PasswordViewModel across
        // configuration changes, so pending results are not lost on rotation.
        mViewModel = new ViewModelProvider(this).get(PasswordViewModel.class);
        mViewModel.successFlag.observe(this, new PasswordSetListener(this));
    }

    @Override
    public void initViewModel() {

        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // both values go unchanged into ResetPwdReqModel on submit.
        phoneNum = getIntent().getStringExtra("phoneNum");
        smsCode = getIntent().getStringExtra("smsCode");

        // Submit starts out not clickable until setSubmitEnabled is called with true. This relies
        // on submitButton having been found in initView.
        submitButton.setClickable(false);
    }

    @Override
    public void initObserver() {
        // 请求错误（错误代码）
        mViewModel.messages.observe(this, result -> {
            // The result is treated as a map of error details; for example, a map holding
            // code=1001 reaches handleErrorCodeToast as the text "[1001]".
            Map responseMap = (Map) result;
            // Undoes the setEnabled(false) from onClick so the user can retry after an error.
            submitButton.setEnabled(true);
            AlertDialogUtil.getInstance().dismissLoadingDialog();

            if (null != responseMap) {
                CommonUtil
                        .handleErrorCodeToast(responseMap.values().toString(), SetUpPassword.this, "");
            }
        });
    }

    /**
     * 密码有效性校验
     */
    public static boolean validatePasswords(final SetUpPassword mActivity) {

        // The checks run in a fixed order and stop at the first failure, each writing its own
        // message to errorText: an empty field, then characters other than ASCII letters and
        // digits, then the pattern, then equality. The method returns true only when every check
        // passes, and errorText is cleared in that case.
        String password = mActivity.newPasswordInput.getText().toString();
        String rePassword = mActivity.confirmPasswordInput.getText().toString();

        // Removing every letter and digit leaves only the offending characters, for example "ab#1
        // c" becomes "# ".
        String invalidPass = password.replaceAll("[0-9a-zA-Z]", "");
        String reInvalidPass = rePassword.replaceAll("[0-9a-zA-Z]", "");

        if ("".equals(password) ||
                "".equals(rePassword)) {
            mActivity.errorText.setText(mActivity.getString(2131755368));
            return false;
        } else if (invalidPass.length() > 0 || reInvalidPass.length() > 0) {
            StringBuilder builder = new StringBuilder();
            String strPwd = MathUtil.concat(invalidPass, reInvalidPass);
            // Keeps each offending character once, in order of first appearance, so a combined
            // string "#!#" yields "#!".
            for (int i = 0; i < strPwd.length(); i++) {
                char item = strPwd.charAt(i);

                if (!(builder.toString().contains(String.valueOf(item)))) {
                    //遍历result中是否已经包含此字符，无则添加进来
                    builder.append(item);
                }
            }
            String invalidStr = builder.toString();
            // The de-duplicated characters are passed as the format argument of the string
            // resource.
            String tipsErr = mActivity.getString(2131755529, invalidStr);
            mActivity.errorText.setText(tipsErr);
            return false;
        } else if (!(MathUtil.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$", password)) ||
                !(MathUtil.matches("(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$", rePassword))) {
            // At this point both strings hold only letters and digits, so the pattern decides
            // length and mix. The lookaheads reject all-digit or all-letter input, and the class
            // needs 8 to 16 characters: "abcd1234" passes, while "12345678", "abcdefgh" and
            // "abc1234" end up here.
            mActivity.errorText.setText(mActivity.getString(2131755491));
            return false;
        } else if (!(password.equals(rePassword))) {
            // Equality is checked last, so the mismatch message appears only when both entries are
            // individually valid.
            mActivity.errorText.setText(mActivity.getString(2131755754));
            return false;
        } else {
            mActivity.errorText.setText("");
            return true;
        }
    }

    /**
     * 切换提交按钮的可点击状态及背景
     */
    public static void setSubmitEnabled(final SetUpPassword mActivity, boolean isFlag) {
        // Changes only clickability and the background drawable; the enabled flag set in onClick
        // and in the messages observer is separate and left untouched.
        if (isFlag) {
            mActivity.submitButton.setClickable(true);
            mActivity.submitButton.setBackground(mActivity.getResources()
                    .getDrawable(2131230852, null));
        } else {
            mActivity.submitButton.setClickable(false);
            mActivity.submitButton.setBackground(mActivity.getResources()
                    .getDrawable(2131230870, null));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492914;
    }

    @Override
    public void onCreate(Bundle savedInstanceStates) {
        // FLAG_SECURE applies to this activity's window only, and it also keeps the window content
        // out of non-secure displays.
        super.onCreate(savedInstanceStates);

        //禁止系统截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * 恢复错误提示文字
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Puts back the message saved in onSaveInstanceState, so a validation error survives
        // recreation of the activity.
        String strError = savedInstanceState.getString("errorText");
        errorText.setText(strError);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves whatever message is shown at this moment, including an empty one.
        outState.putString("errorText", errorText.getText().toString());

    }

    @Override
    public void onBackPressed() {
        // 禁止返回键退出
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // ClickThrottle decides whether this tap counts; a rejected tap does nothing at
                // all.
                if (ClickThrottle.isClickAllowed()) {
                    // 加载动画
                    AlertDialogUtil.getInstance().showLoadingAnimation(SetUpPassword.this);

                    // 键盘输入时隐藏软键盘
                    InputMethodManager manager =
                            (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Uses the tapped view's window token to close the keyboard opened by the
                    // password fields.
                    manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blocks a second request while this one is pending; in this class only the
                    // messages observer turns the button back on.
                    submitButton.setEnabled(false);
                    String newPassword = newPasswordInput.getText().toString();
                    PasswordViewModel viewModel = this.mViewModel;
                    AccountSession accountRepository = Repository.getInstance().accountRepository;
                    ResetPwdReqModel reqModel = new ResetPwdReqModel(phoneNum, newPassword, smsCode);
                    // ResetPasswordCallback receives mViewModel, the object whose successFlag and
                    // messages this screen observes.
                    ResetPasswordCallback resetPasswordCallback = new ResetPasswordCallback(viewModel);
                    // This cast assumes the repository is AccountSession. Any other
                    // implementation throws ClassCastException here.
                    AccountSession repositoryImpl = (AccountSession) accountRepository;
                    ReqResetPwdDto dto = new ReqResetPwdDto();
                    // 新密码加密后与手机号拼接，再次加密
                    String encryptedPwd = repositoryImpl.registrationId =
                            repositoryImpl.md5Hex(repositoryImpl.md5Hex(reqModel.newPwd) + reqModel.phoneNum);
                    // params belongs to dto, so filling its fields fills the object serialised
                    // below. The encrypted value is also kept in repositoryImpl.registrationId.
                    ReqResetPwdDto.Params params = dto.params;
                    params.newPwd = encryptedPwd;
                    params.phoneNum = reqModel.phoneNum;
                    params.smsCode = reqModel.smsCode;
                    ApiClient apiClient = ApiClient.getInstance();
                    ResetPwdCallback resetPwdCallback = new ResetPwdCallback(repositoryImpl, resetPasswordCallback);
                    // Gson serialises the whole dto, including the params filled in above.
                    String json = new Gson().toJson(dto);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    // The request is queued rather than run inline. The outer callback gets
                    // apiClient, dto and resetPwdCallback, which in turn wraps repositoryImpl and
                    // resetPasswordCallback.
                    apiClient.apiService.resetPwd(body).enqueue(new app.api.callbacks.ResetPwdCallback(apiClient, resetPwdCallback, dto));
                }
                break;
            default:
                break;
        }
    }

}
