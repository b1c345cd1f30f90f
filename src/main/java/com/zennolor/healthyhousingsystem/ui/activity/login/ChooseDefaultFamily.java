/*
 * A screen with a scan-family button and a back image. Each gets a listener from
 * app.ui.login.callbacks that holds this activity. The screen has no view model and registers
 * itself in the activities map under "ChooseDefaultFamily".
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import android.widget.Button;
import android.widget.ImageView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;

import app.ui.login.callbacks.ChooseDefaultFamilyBackListener;
import app.ui.login.callbacks.ScanFamilyClickListener;

public class ChooseDefaultFamily extends BaseActivity {

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {
        MyApplication.activities.put("ChooseDefaultFamily",ChooseDefaultFamily.this);
        // Both listeners receive the activity itself, so what a click does is decided entirely in
        // those listener classes.
        Button scanFamily = findViewById(R.id.scan_family);
        scanFamily.setOnClickListener(new ScanFamilyClickListener(this));
        ImageView backButton = findViewById(R.id.back_button);

        backButton.setOnClickListener(new ChooseDefaultFamilyBackListener(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_family;
    }
}
