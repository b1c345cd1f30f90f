/*
 * Activity screen that supplies its layout, records itself in the application-wide activity map
 * and applies the title bar's default back setting; its data step does nothing.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

public class UnregisterActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 2131492914;
    }

    @Override
    public void initView() {
        // The map is shared across the application, so other code can reach this instance under
        // this key; a later put with the same key replaces it.
        MyApplication.activityMap.put("UnregisterActivity", this);
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.setBackDefault(this);
    }

    @Override
    public void initData() {

    }
}
