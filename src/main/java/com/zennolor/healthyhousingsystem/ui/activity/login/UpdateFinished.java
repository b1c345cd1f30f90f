/*
 * Final screen after a password update. Its single button calls MyApplication.finishAllActivities
 * and then starts the login intent from LoginIntents. The back key is ignored, so the button is
 * the only way to leave.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.cache.ClickThrottle;
import app.cache.LoginIntents;

public class UpdateFinished extends BaseActivity {

    @Override
    public void initView() {
        MyApplication.activities.put("UpdateFinished", this);

        Button button = findViewById(R.id.confirmButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps rejected by ClickThrottle are ignored.
                if (ClickThrottle.isClickAllowed()) {
                    // 关闭所有activity
                    MyApplication.finishAllActivities();

                    // 跳转到登录页面
                    Intent intent = LoginIntents.getLoginIntent(UpdateFinished.this);
                    // The login activity is started from the button's context after
                    // finishAllActivities has already run.
                    view.getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public int getLayoutId() {
        return 2131492922;
    }

    @Override
    public void onBackPressed() {
        // 禁止系统返回键后退
    }
}
