/*
 * Privacy screen that only sets its title from a string resource and gives the titlebar its
 * default back action. The titlebar is bound by AboutPrivacyActivity$$ViewBinder, and initView
 * just registers the screen in MyApplication.activities.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * 隐私政策
 */
public class AboutPrivacyActivity extends BaseActivity {

    public TitleBarView titlebar;

    @Override
    public int getLayoutId() {
        // The same layout id is returned by AboutRuleActivity and AboutUserPrivacyActivity.
        return 2131493094;
    }


    @Override
    public void initViewModel() {
        // Needs titlebar to be bound already, because both calls act on it.
        titlebar.setTitleText(getString(2131755041));
        titlebar.setBackDefault(this);
    }

    @Override
    public void initView() {
        MyApplication.activities.put("AboutPrivacyActivity", this);
    }
}
