/*
 * Failure screen for sleep meter binding: back only closes it, while retry posts TRUE to the
 * shared switch live data and then closes it.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.cache.ClickThrottle;
import app.config.SwitchLiveData;

/**
 * @function 睡眠センサー登録失敗画面
 */
public class SleepMeterBindFailActivity extends BaseActivity {
    public ImageView backImgBtn;
    public Button againBindBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_meter_bind_fail;
    }

    @Override
    public void initView() {
        MyApplication.activities.put("SleepMeterBindFailActivity", this);
    }

    @Override
    public void initViewModel() {
    }

    public void onViewClicked(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.backImgBtn:
                finish();
                break;
            case R.id.againBindBtn:
                // SelectSettingSleepingMeterActivity observes this live data with
                // SleepMeterSelectObserver, so the value reaches that screen once it is active
                // again after this one finishes.
                SwitchLiveData.SwitchHolder.INSTANCE.postValue(Boolean.TRUE);
                finish();
                break;
            default:
                break;
        }
    }
}
