/*
 * Runs the join-family screen on ScanCodeViewModel: the current user id is pushed into
 * homeIdLiveData, which ScanCodeQrObserver observes, and homeLiveData results go to
 * ScanCodeHomeListObserver. For a fixed set of error codes, an error cancels countDownTimer; every
 * error is shown as a toast, and the timer is also cancelled on destroy.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.login.callbacks.ScanCodeHomeListObserver;
import app.ui.login.callbacks.ScanCodeQrObserver;
import app.cache.ClickThrottle;
import app.util.CommonUtil;
import app.home.viewmodel2.ScanCodeViewModel;

import java.util.Map;

public class ScanCodeJoinFamily extends BaseActivity implements View.OnClickListener {

    public ImageView qrCodeView;
    public ScanCodeViewModel joinViewModel;
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_join_family;
    }

    @Override
    public void initViewModel() {
        joinViewModel = new ViewModelProvider(this).get(ScanCodeViewModel.class);
        joinViewModel.homeLiveData.observe(this, new ScanCodeHomeListObserver(this));
        String userId = Repository.getInstance().accountInfo.userId;
        // The value is set before observing; LiveData delivers its latest value to an observer
        // once that observer is active, so ScanCodeQrObserver still receives the user id.
        joinViewModel.homeIdLiveData.setValue(userId);
        joinViewModel.homeIdLiveData.observe(this, new ScanCodeQrObserver(this));
    }

    @Override
    public void initObserver() {
        joinViewModel.errorLiveData.observe(this, new Observer<Map>() {
            @Override
            public void onChanged(Map errorCode) {
                if (errorCode != null) {
                    // Codes are compared after stripping brackets and spaces, so "[4102]" becomes
                    // "4102". The timer is cancelled only for these five codes, and every code,
                    // listed or not, then goes to handleErrorCodeToast unstripped.
                    switch (errorCode.values().toString().replaceAll("[\\[ \\]]", "")) {
                        case "502":
                        case "4100":
                        case "4102":
                        case "4106":
                        case "4117":
                            if (null != countDownTimer) {
                                countDownTimer.cancel();
                            }
                            break;
                        default:
                            break;
                    }
                    CommonUtil.handleErrorCodeToast(errorCode.values().toString(), ScanCodeJoinFamily.this, "");
                }
            }
        });
    }

    @Override
    public void initView() {

        MyApplication.activities.put("ScanCodeJoinFamily", this);
        ImageView ivBack = findViewById(R.id.ivBack);
        qrCodeView = findViewById(R.id.ivImage);
        ivBack.setOnClickListener(this);
        // qrCodeView gets this listener too, but onClick acts only on ivBack.
        qrCodeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            if (view.getId() == R.id.ivBack) {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (null != countDownTimer) {
            // CountDownTimer.cancel stops further onTick and onFinish calls, so the timer does not
            // fire after this activity is destroyed.
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
