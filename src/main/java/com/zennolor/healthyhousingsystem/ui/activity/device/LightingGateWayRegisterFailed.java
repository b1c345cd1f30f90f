/*
 * Failure screen opened after a lighting gateway bind fails. The back key is disabled, so the
 * confirm button's LightingGateWayFailedClickListener is the only way out this class offers, and
 * guest users see three alternative tip texts.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.device.callback.LightingGateWayFailedClickListener;

/**
 * ライティングゲートウェイ機器登録失敗画面
 */
public class LightingGateWayRegisterFailed extends BaseActivity {
    public TextView tip1;
    public TextView tip2;
    public TextView tip3;
    public Button confirmButton;


    @Override
    public void initViewModel() {
        if(getIntent().getBooleanExtra("guest",false)){
            tip1.setText(getString(2131755584));
            tip2.setText(getString(2131755585));
            tip3.setText(getString(2131755586));
        }
    }

    @Override
    public void initView() {
        MyApplication.activities.put("LightingGateWayRegisterFailed", this);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new LightingGateWayFailedClickListener(this));
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    @Override
    public int getLayoutId() {
        return 2131492982;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, it fills tip1 to tip3 through the view binder above.
        ButterKnife.bind(this);
    }
}
