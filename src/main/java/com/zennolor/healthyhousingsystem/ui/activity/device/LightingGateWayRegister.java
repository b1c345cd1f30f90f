/*
 * Registration screen for a lighting gateway, with a tip, a radio button and a next button whose
 * clicks go to helper listeners that receive this activity. LightGwBindViewModel reports a bind
 * status, which opens the success screen (with or without cloud registration) or the failure
 * screen. It also reports bind errors, of which only some codes produce a toast. The checked state
 * lives in checkedState, is mirrored into both widgets, and is saved and restored across
 * recreation under "isChecked".
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.data2.LightGatewayManager;
import app.device.callback.LightingGateWayCheckClickListener;
import app.device.callback.LightingGateWayRegisterClickListener;
import app.devices.LightGwBindViewModel;

/**
 * ライティングゲートウェイ機器登録画面
 */
public class LightingGateWayRegister extends BaseActivity {
    public RadioButton radioButton;
    public Button btnNext;
    public TextView prepareTip;
    public TextView isPrepared;
    /**
     * Starts false, so next is disabled at first. Each place that updates the widgets sets both of
     * them from this value.
     */
    public boolean checkedState = false;
    public LightGwBindViewModel viewModel;
    /**
     * Read from the "guest" extra in initView and forwarded to whichever result screen opens. When
     * true, two tip texts are swapped for alternatives.
     */
    public boolean guest;

    @Override
    public void initObserver() {
        // viewModel is used without a null check, so initViewModel must run before this method.
        viewModel.bindError.observe(this, msgCode -> {

            if (msgCode != null) {
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                String errorCode =msgCode.keySet().toString();
                String errorValues =msgCode.values().toString();

                // The loading dialog is dismissed for any non-null error, but a toast appears only
                // when one of the map's values is one of these five codes. Any other code ends
                // without a message.
                if(msgCode.containsValue("502")
                        ||msgCode.containsValue("4102")||msgCode.containsValue("4100")||msgCode.containsValue("4106")||msgCode.containsValue("4117") )
                  {
                    CommonUtil.handleErrorCodeToast(msgCode.values().toString(), this, "");
                }
            }
        });

    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(LightGwBindViewModel.class);
        viewModel.bindStatus.observe(this, bindStatus -> {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            // Status 2 opens the success screen with cloudRegistered true, 1 opens it with false,
            // and any other value opens the failure screen. guest is passed in every case.
            if (bindStatus == 2) {
                Intent intent = new Intent(this, LightingGateWayRegisterSuccess.class);
                intent.putExtra("cloudRegistered", true);
                intent.putExtra("guest", guest);
                startActivity(intent);
            } else if (bindStatus == 1) {
                Intent intent = new Intent(this, LightingGateWayRegisterSuccess.class);
                intent.putExtra("cloudRegistered", false);
                intent.putExtra("guest", guest);
                startActivity(intent);
            } else {//失败
                Intent intent = new Intent(this, LightingGateWayRegisterFailed.class);
                intent.putExtra("guest", guest);
                startActivity(intent);
            }
            // This activity stays in the back stack under the next screen, so both widgets are set
            // back to checkedState for when the user returns.
            radioButton.setChecked(checkedState);
            btnNext.setEnabled(checkedState);
        });
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Reads the key written by onSaveInstanceState; a missing key gives false.
        checkedState = bundle.getBoolean("isChecked");
        btnNext.setEnabled(checkedState);
        radioButton.setChecked(checkedState);
    }

    @Override
    public void initView() {
        guest = getIntent().getBooleanExtra("guest", false);
        MyApplication.activities.put("LightingGateWayRegister", this);
        TitleBarView titleBarView = findViewById(R.id.titleBar);
        titleBarView.setBackDefault(this);
        // radioButton, btnNext, prepareTip and isPrepared come from the view binder, so binding
        // must happen before this runs.
        radioButton.setOnClickListener(new LightingGateWayCheckClickListener(this));
        btnNext.setOnClickListener(new LightingGateWayRegisterClickListener(this));
        radioButton.setChecked(checkedState);
        btnNext.setEnabled(checkedState);
        if (guest){
            prepareTip.setText(getString(2131755570));
            isPrepared.setText(getString(2131755569));
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492980;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isChecked", checkedState);
        // If the loading dialog is showing when state is saved, it is dismissed and the gateway
        // manager's scan timer is stopped with false.
        if (AlertDialogUtil.getInstance().loadingDialog != null&&AlertDialogUtil.getInstance().loadingDialog.isShowing()) {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            LightGatewayManager lightGatewayManager = (LightGatewayManager) Repository.getInstance().lightingPresenter;
            lightGatewayManager.stopScanTimer(false);
        }

    }
}
