/*
 * About menu screen that opens one of five detail screens and then finishes itself. Its titlebar
 * and item fields are filled by AboutActivity$$ViewBinder rather than by initView. Every click on
 * an item reaches onViewClicked, which picks the target screen by view id.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import android.content.Intent;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.cache.ClickThrottle;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity {

    public TitleBarView titlebar;
    public EditItemView about_oss;
    public EditItemView about_rule;
    public EditItemView about_privacy;


    @Override
    public int getLayoutId() {
        return 2131493093;
    }

    @Override
    public void initViewModel() {
        // Needs titlebar to have been bound already, otherwise this call has no view to act on.
        titlebar.setBackDefault(this);
    }

    @Override
    public void initView() {
        // Registers the screen in MyApplication.activities under its class name.
        MyApplication.activities.put("AboutActivity", this);
    }

    public void onViewClicked(View view) {
        // When ClickThrottle rejects a tap, no case runs and the screen stays open.
        if(ClickThrottle.isClickAllowed()){
            switch (view.getId()) {
                /**
                 * 关于备案界面跳转
                 */
                case R.id.about_filings:
                    Intent intentFilings = new Intent(this, AboutFilingsActivity.class);
                    startActivity(intentFilings);
                    // finish() after startActivity drops this screen from the back stack, so Back
                    // on the detail screen does not return here.
                    this.finish();
                    break;
                /**
                 * 开源许可界面跳转
                 */
                case R.id.about_oss:
                    Intent intentOss = new Intent(this, AboutOssActivity.class);
                    startActivity(intentOss);
                    this.finish();
                    break;
                /**
                 * 软件服务协议界面跳转
                 */
                case R.id.about_rule:
                    Intent intentRule = new Intent(this, AboutRuleActivity.class);
                    startActivity(intentRule);
                    this.finish();
                    break;
                /**
                 * 隐私政策界面跳转
                 */
                case R.id.about_privacy:
                    Intent intentPrivacy = new Intent(this, AboutPrivacyActivity.class);
                    startActivity(intentPrivacy);
                    this.finish();
                    break;
                /**
                 * 用户隐私政策界面跳转
                 */
                case R.id.about_user_privacy:
                    // The user-privacy screen is opened through its static launch helper instead
                    // of an Intent built here.
                    AboutUserPrivacyActivity.launch(this);
                    this.finish();
                    break;
            }
        }
    }
}
