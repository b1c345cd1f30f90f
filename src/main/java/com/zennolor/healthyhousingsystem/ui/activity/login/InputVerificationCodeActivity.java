/*
 * Screen where the user types the SMS code sent to the phone number from the launching intent,
 * with a resend countdown drawn as a ring around a number. Code entry goes to
 * InputVerificationCodeListener, and the two view models' results come back through LiveData
 * observers that dismiss the loading dialog and either restart the countdown or toast an error
 * code. While the countdown runs the resend text cannot be clicked, and onFinish makes it
 * clickable again. Across recreation the remaining seconds and the minute-of-hour save time are
 * stored, so restoreState can shorten the next countdown.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

import app.util.CommonUtil;
import app.data2.SmsRequestHandler;
import app.home.viewmodel2.SmsCodeCallback;
import app.home.viewmodel2.SmsCodeViewModel;
import app.home.viewmodel2.VerificationViewModel;
import app.wifi.network.WifiUtils;
import app.ui.login.callbacks.CountdownStartHandler;
import app.ui.login.callbacks.InputVerificationCodeListener;
import app.ui.login.callbacks.VerificationResultHandler;
import app.cache.ClickThrottle;
import com.zennolor.healthyhousingsystem.ui.utils.CountDownRingDrawable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * 验证码输入界面
 */
public class InputVerificationCodeActivity extends BaseActivity {
    /**
     * Assigned by the generated view binder, not by findViewById.
     */
    public ImageView imgClose;
    public TextView textViewCountDown;
    public TextView countDownText;

    /**
     * 电话号码
     **/
    public TextView phoneText;
    /**
     * 验证码输入框
     **/
    public VerificationCodeView verificationCodeView;
    public Context activityContext;
    /**
     * Held so onDestroy can cancel it; each startCountDown call replaces it with a new timer.
     */
    public CountDownTimer countDownTimer;
    public CountDownRingDrawable countDownDrawable;
    public SmsCodeViewModel smsViewModel;
    public VerificationViewModel verifyViewModel;

    /**
     * Phone number from the 'phoneNum' extra, used for the display and for resend requests.
     */
    public String phoneNumber = "";
    public String lastCode = "";

    /**
     * Length of the first countdown in milliseconds: 60 s unless restoreState sets it to what is
     * left, or to 0.
     */
    public int countDownMillis = 60 * 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_verification_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置屏幕不能截屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initView() {
        MyApplication.activities.put("InputVerificationCodeActivity", this);
        activityContext = this;
        phoneText = findViewById(R.id.phoneText);
        verificationCodeView = findViewById(R.id.verificationCodeView);
        // Ring drawable behind the number; onTick sets its needAngle and redraws it.
        countDownDrawable = new CountDownRingDrawable(360, 3,
                getColor(R.color.assist_black6), getColor(R.color.light_blue_bright), -90);
        countDownText.setBackground(countDownDrawable);
        verifyViewModel = new ViewModelProvider(this).get(VerificationViewModel.class);
        // The observers use this activity as lifecycle owner, so they only get values while it is
        // started and are removed when it is destroyed.
        verifyViewModel.seconds.observe(this, new VerificationResultHandler(this));
        smsViewModel = new ViewModelProvider(this).get(SmsCodeViewModel.class);
        smsViewModel.smsCodes.observe(this, new CountdownStartHandler(this));
        verificationCodeView.setOnCodeFinishListener(new InputVerificationCodeListener(this));
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        //根据应用是否已经保存的剩余时间，计算需要启动的倒计时
        int restTime = savedInstanceState.getInt("restTime");
        // Current minute and second of the hour, turned into seconds since the hour began, to
        // compare with 'currentTime' from onSaveInstanceState.
        SimpleDateFormat dataFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        String timeText = dataFormat.format(System.currentTimeMillis());
        String[] timeList = timeText.split(":");
        int time = savedInstanceState.getInt("currentTime");
        //如果传进来的剩余时间为-1，说明没有进行过转发交互，这时应该将倒计时设置为0过
        if (timeList.length != 2 || restTime < 0) {
            countDownMillis = 0;
        } else {
            //如果传进来的剩余时间不为-1，说明应用已经进行了转发交互，即开始过倒计时了，需要计算两个时刻的差值，剩余时间当中减去这个长度作为倒计时长
            int minutes = Integer.parseInt(timeList[0]) * 60;
            int second = Integer.parseInt(timeList[1]);
            int savedTime = minutes + second;
            // Example: saved at 59:50 (3590) with 40 s left and restored at 00:10 (10): elapsed is
            // 10 - 3590 = -3580, plus 3600 gives 20, so 20 s remain and countDownMillis becomes
            // 20000.
            int elapsed = savedTime - time;
            //跨越整点时补上一小时
            if (elapsed < 0) {
                elapsed += 60 * 60;
            }
            restTime -= elapsed;
            // If the time is already used up, the countdown starts at 0 and finishes at once.
            if (restTime <= 0) {
                countDownMillis = 0;
            } else {
                countDownMillis = restTime * 1000;
            }
        }
    }

    @Override
    public void initViewModel() {
        verificationCodeView.setOnCodeFinishListener(new InputVerificationCodeListener(this));
        phoneNumber = getIntent().getStringExtra("phoneNum");
        String numberText = this.getString(R.string.text_complete_phone_number);
        numberText += " " + phoneNumber;
        phoneText.setText(numberText);

        // With a length of 0, CountDownTimer calls onFinish right away, so the resend text becomes
        // clickable immediately.
        startCountDown(countDownMillis);
    }

    public final void startCountDown(long length) {
        countDownText.setVisibility(View.VISIBLE);
        textViewCountDown.setClickable(false);
        textViewCountDown.setText(getString(R.string.table_retransmission));
        // Ticks every 200 ms, so the ring and the number update about five times a second.
        countDownTimer = new CountDownTimer(length, 200) {
            @Override
            public void onTick(long l) {
                // 6 degrees per remaining second, so 60 s maps to 360; for example, 30000 ms gives
                // 180. The value is capped at the drawable's maxAngle.
                float needAngle = l / 1000f * 6;
                float maxAngle = countDownDrawable.maxAngle;
                countDownDrawable.needAngle = needAngle > maxAngle ? maxAngle : needAngle;
                countDownDrawable.invalidateSelf();
                // Shows whole seconds rounded up: 59800 ms gives 59 + 1 = 60, and anything under
                // 1000 ms shows 1.
                countDownText.setText(String.valueOf(l / (1000) + 1));
            }

            @Override
            public void onFinish() {
                textViewCountDown.setClickable(true);
                textViewCountDown.setText(R.string.table_retransmission);
                countDownText.setVisibility(View.INVISIBLE);
            }
        }.start();
    }

    @Override
    public void initObserver() {
        this.smsViewModel.messages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> stringStringMap) {
                //增加请求验证码，过去倒计时时间的处理
                if (stringStringMap.containsValue("9996")) {
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    startCountDown(60 * 1000);
                } else {
                    AlertDialogUtil.getInstance().dismissLoadingDialog();
                    CommonUtil.handleErrorCodeToast(stringStringMap.values().toString(), activityContext, "");
                }
            }
        });
        this.verifyViewModel.messages.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> stringStringMap) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // A null map is skipped, but the loading dialog is dismissed either way.
                if (stringStringMap != null) {
                    CommonUtil.handleErrorCodeToast(stringStringMap.values().toString(), activityContext, "");
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存第一次转发时的时间，第二次返回时获取到剩余时间进行计算
        SimpleDateFormat dataFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
        String timeText = dataFormat.format(System.currentTimeMillis());
        String[] timeList = timeText.split(":");
        // Stores seconds since the start of the hour; if the formatted time does not split in two,
        // 'currentTime' is left out.
        if (timeList.length == 2) {
            int minutes = Integer.parseInt(timeList[0]) * 60;
            int second = Integer.parseInt(timeList[1]);
            int sumNum = minutes + second;
            outState.putInt("currentTime", sumNum);
        }
        //判断是否需要保存倒计时
        if (!TextUtils.isEmpty(countDownText.getText()) && WifiUtils.isNumeric(countDownText.getText().toString())) {
            outState.putInt("restTime", Integer.parseInt(String.valueOf(countDownText.getText())));
        } else {
            outState.putInt("restTime", -1);
        }
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so they do not update this activity's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // 快速点击拦截
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.textViewCountDown:
                // Shows the loading animation before the request; the smsViewModel.messages
                // observer dismisses it when a result arrives.
                AlertDialogUtil.getInstance().showLoadingAnimation(InputVerificationCodeActivity.this);
                // The request goes through the repository's SMS source, and SmsCodeCallback hands
                // the result to smsViewModel.
                GetSMSCodeReqModel reqModel = new GetSMSCodeReqModel(phoneNumber);
                ((SmsRequestHandler) Repository.getInstance().smsCodeSource).requestSmsCode(reqModel,
                        new SmsCodeCallback(smsViewModel));
                break;
            default:
                break;
        }
    }

}
