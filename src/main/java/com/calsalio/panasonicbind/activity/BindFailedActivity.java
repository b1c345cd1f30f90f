/*
 * Failure screen of the bind flow, using layout activity_bind_failed.
 */
package com.calsalio.panasonicbind.activity;

import android.view.View;

import com.calsalio.panasonicbind.R;

/**
 * 绑定失败
 */
public class BindFailedActivity extends PanasonicBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_failed;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Retry only calls closeActivity; it starts no new bind itself.
     */
    public void onReBind(View view) {
        closeActivity();
    }
}
