/*
 * Static page. initView registers the activity in MyApplication.activities and looks up titlebar,
 * and initViewModel then sets its title and back button. initView must therefore run first, or
 * titlebar is still null.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * 关于备案: the filing-information page that AboutActivity's about_filings row opens. Like
 * AboutPrivacyActivity it shows the title bar with a back button.
 */
public class AboutFilingsActivity extends BaseActivity {

    public TitleBarView titlebar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_filings;
    }

    @Override
    public void initViewModel() {
        // The title text is set from code rather than from the layout.
        titlebar.setTitleText(getString(R.string.account_about_filings));
        titlebar.setBackDefault(this);
    }

    @Override
    public void initView() {
        MyApplication.activities.put("AboutFilingsActivity", this);
        titlebar = findViewById(R.id.titlebar);
    }
}
