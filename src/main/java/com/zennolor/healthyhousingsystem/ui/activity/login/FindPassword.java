/*
 * Starts password recovery by asking the server to send an SMS code to an entered phone number.
 * Each edit validates the number and toggles Next through updateErrorState. A Next click shows a
 * loading dialog, disables Next and sends the request with an SmsCodeCallback that reports to
 * SmsCodeViewModel. FindPasswordResultObserver handles smsCodes. The messages observer closes the
 * dialog, re-enables Next and shows a toast for non-null errors. The window is marked secure, and
 * the error text and Next's flags are kept across recreation.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.cache.ClickThrottle;
import app.home.viewmodel2.SmsCodeCallback;
import app.home.viewmodel2.SmsCodeViewModel;
import app.ui.login.callbacks.FindPasswordResultObserver;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class FindPassword extends BaseActivity implements View.OnClickListener {
    public EditText phoneInput;
    public Button nextButton;
    public TextView errorText;

    /**
     * Holds the text taken from the input at the last Next click.
     */
    public String phoneNumber;
    public  SmsCodeViewModel viewModel;

    @Override
    public void initObserver() {
        // viewModel is created in initView, so initView must run before this registration. Next is
        // re-enabled for every emission, even a null one.
        viewModel.messages.observe(this, error -> {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            nextButton.setEnabled(true);
            if (error != null) {
                CommonUtil.handleErrorCodeToast(error.values().toString(), FindPassword.this, "");
            }
        });
    }

    @Override
    public void initViewModel() {
        // Validation runs on each edit. Empty, 999-prefixed or wrong-length input shows an error
        // and disables Next through updateErrorState.
        phoneInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The checks run in order, so "999" fails the prefix check before its length
                    // is considered. "12345678901" passes all three checks and clears the error.
                    if (s.toString().length() == 0) {
                        updateErrorState(FindPassword.this, getString(R.string.error_message_input_phone_number_top12));
                    } else if (s.toString().startsWith(("999"))) {
                        updateErrorState(FindPassword.this, getString(R.string.tv_local_forecast));
                    } else if (s.toString().length() != 11) {
                        updateErrorState(FindPassword.this, getString(R.string.error_message_input_phone_number_11));
                    } else {
                        // An empty message is what updateErrorState treats as valid.
                        updateErrorState(FindPassword.this, "");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
    }

    @Override
    public void initView() {
        MyApplication.activities.put("FindPassword",FindPassword.this);

        ImageView backButton = findViewById(R.id.back_button);
        phoneInput = findViewById(R.id.phone_input);
        nextButton = findViewById(R.id.next_button);
        errorText = findViewById(R.id.tip_text);
        CommonUtil.setMaxLengthFilter(phoneInput,11);

        // Next starts grey, but its clickable flag changes only when the first edit calls
        // updateErrorState. An empty number is caught in onClick.
        nextButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_grey_ellipse,null));

        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(SmsCodeViewModel.class);

        viewModel.smsCodes.observe(this, new FindPasswordResultObserver(this));

    }

    @Override
    public void onClick(View view) {
        // Both buttons share the throttle, so a rejected click is silently dropped.
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.back_button:
                    finish();
                    break;
                case R.id.next_button:
                    phoneNumber = phoneInput.getText().toString();
                    // Only emptiness is checked here. The format checks live in the text watcher,
                    // which can make Next unclickable.
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        AlertDialogUtil.getInstance().showLoadingAnimation(this);
                        GetSMSCodeReqModel getSMSCodeReqModel = new GetSMSCodeReqModel(phoneNumber);
                        SmsCodeCallback smsCodeCallback = new SmsCodeCallback(viewModel);
                        Repository.getInstance().smsApi.requestSmsCode(getSMSCodeReqModel, smsCodeCallback);
                        // Next stays disabled until the messages observer or the next onResume
                        // enables it again.
                        nextButton.setEnabled(false);
                    }
                    break;
            }
        }
    }

    /**
     * Decides from the text actually shown rather than from the argument, so null and "" both
     * count as valid: Next becomes clickable with the blue background. Any other message makes it
     * unclickable and grey. Only clickable is changed here, which is separate from the enabled
     * flag the request flow toggles.
     */
    public static void updateErrorState(FindPassword findPassword, String message) {
        findPassword.errorText.setText(message);
        if (findPassword.errorText.getText().toString().length() != 0) {
            findPassword.nextButton.setClickable(false);
            findPassword.nextButton.setBackground(findPassword.getResources().getDrawable(R.drawable.bg_btn_grey_ellipse, null));
        } else {
            findPassword.nextButton.setClickable(true);
            findPassword.nextButton.setBackground(findPassword.getResources().getDrawable(R.drawable.bg_btn_blue_ellipse, null));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);// 进行页面录屏标记
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The text and flags are restored directly, without re-running updateErrorState.
        // getBoolean returns false for missing keys, but onSaveInstanceState always writes both
        // keys.
        errorText.setText(savedInstanceState.getString("errorText"));
        nextButton.setEnabled(savedInstanceState.getBoolean("enable"));
        nextButton.setClickable(savedInstanceState.getBoolean("clickable"));
    }

    @Override
    public  void onResume() {
        super.onResume();

        // Runs after any restore and on every return to the screen. It enables Next regardless of
        // the restored flag or a request still in flight.
        nextButton.setEnabled(true);
    }

    @Override
    public  void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);

        // The error text, enabled flag and clickable flag are saved here and read back in
        // onRestoreInstanceState under the same keys.
        outState.putString("errorText",errorText.getText().toString());
        outState.putBoolean("enable",nextButton.isEnabled());
        outState.putBoolean("clickable",nextButton.isClickable());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }
}
