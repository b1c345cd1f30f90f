/*
 * Collects the Wi-Fi name and password the device should join and hands them to AddDeviceActivity.
 * The Next button is re-evaluated on every password edit and in onResume, from the password's
 * characters and length and whether Wi-Fi is connected. startBind first requires location, sending
 * the user to location settings with request code 3 otherwise. It then lets an optional
 * WiFiInterceptor from ModuleFactory take over; if none does, saveAndJump scrambles and saves the
 * credentials and opens the next screen. The shared bind logic's subscriptions are dropped before
 * leaving and in onDestroy.
 */
package com.calsalio.panasonicbind.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.utils.permissions.RxPermissions;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.module.api.interceptor.WiFiInputParamBean;
import com.calsalio.panasonicbind.R;
import com.calsalio.ui.sdk.CommonDialog;

import vendor.smart.app.listener.DeniedAction;
import vendor.smart.app.listener.GrantedAction;
import vendor.smart.app.listener.PasswordFilter;
import vendor.smart.app.listener.ShowHiddenListener;
import vendor.smart.app.listener.WiFiCallback;
import app.util.CommonUtil;
import app.bind.BindManager;
import app.bind.flow2.BindSubscriptions;
import app.bind.flow2.ReadWritePermissionAction;
import app.wifi.network.WifiUtils;
import module.registry.ModuleFactory;
import module.interceptor.wifi.WiFiInterceptor;
import vendor.smart.ui.dialog.callback.DialogCallback;

/**
 * 配网时手机WiFi
 */
public class SelectDeviceWorkWiFiActivity extends PanasonicBaseActivity {

    public static final int defaultCode = 0;

    public TextView ssidText;
    public EditText passwordEdit;
    public TextView showHiddenText;
    public Button nextButton;

    /**
     * Built once in initView and reused by showDialog.
     */
    public CommonDialog dialog;
    public boolean gpsChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_wifi;
    }

    @Override
    public void initView() {
        super.initView();
        ssidText = (TextView) findViewById(R.id.tv_ssid);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        showHiddenText = (TextView) findViewById(R.id.tv_show_hidden);
        nextButton = (Button) findViewById(R.id.btn_next);

        passwordEdit.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        // This transformation shows the password as plain text rather than dots.
        passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Puts the cursor after any existing text.
        passwordEdit.setSelection(passwordEdit.getText().toString().length());
        showHiddenText.setOnClickListener(new ShowHiddenListener(this));

        nextButton.setEnabled(true);
        try {
            passwordEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each check below sets the button state again. Lengths 1 to 7 disable it
                    // while an empty field passes the length check, and a disconnected Wi-Fi
                    // disables it whatever the text; "abc12" with Wi-Fi on leaves it disabled.
                    if (WifiUtils.containsChinese(s.toString()))
                    {
                        // 判断是否包含中文
                        tips(getResources().getString(R.string.wifi_pass_no_chinese));
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }

                    if (s.length() < 8 && s.length() != 0)
                    {
                        nextButton.setEnabled(false);
                    } else {
                        nextButton.setEnabled(true);
                    }

                    if (!WifiUtils.isWifiConnected(SelectDeviceWorkWiFiActivity.this))
                    {
                        nextButton.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // setFilters replaces any filters set in the layout, so PasswordFilter is the only one
            // on this field.
            passwordEdit.setFilters(new InputFilter[]{new PasswordFilter(this)});
        } catch (Exception e) {
            e.printStackTrace();
            tips(e.getMessage());
        }
        dialog = new CommonDialog(this);
    }

    public void onStartBind(View view) {
        // Any exception from startBind is shown as a tip instead of ending the screen.
        try {
            startBind();
        } catch (Exception e) {
            e.printStackTrace();
            tips(e.getMessage());
        }
    }
    public void onWiFiSetting(View view) {
        // Opens the general system settings screen, not the Wi-Fi page directly.
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
    public final void startBind() {
        boolean isLocationProvider;
        isLocationProvider = CommonUtil.isGpsDisabled(this);
        // True from isGpsDisabled stops the bind here; request code 3 is checked again in
        // onActivityResult.
        if (isLocationProvider) {
            tips(getResources().getString(R.string.bind_wifi_turn_on_gps));
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 3);
        } else {
            String password = passwordEdit.getText().toString();
            String ssid = ssidText.getText().toString();

            // Checked again here, so a password containing Chinese characters never reaches the
            // interceptor or saveAndJump.
            if (WifiUtils.containsChinese(password)) {
                tips(getResources().getString(R.string.wifi_pass_no_chinese));
            } else {
                int moduleId = defaultProduct.getModuleId();
                WiFiInterceptor interceptor = ModuleFactory.createModule(WiFiInterceptor.class);
                WiFiInputParamBean paramBean = new WiFiInputParamBean(moduleId,
                        SelectDeviceWorkWiFiActivity.this, ssid, password);

                // With no interceptor registered, or when intercept returns false, the bind
                // continues directly. When it returns true the interceptor owns the next step and
                // gets a WiFiCallback holding the same SSID and password.
                if (interceptor == null || !interceptor.intercept(paramBean,
                        new WiFiCallback(this,
                                ssid, password))) {
                    saveAndJump(ssid, password);
                }
            }
        }
    }

    public final void saveAndJump(String CurSsid, String CurPsw) {
        BindSubscriptions deviceBindLogic = BindManager.getInstance()
                .getDeviceBindLogic();
        SSidInfoBean ssidInfoBean;
        if (CurPsw == null) {
            ssidInfoBean = null;
        } else {
            // The SSID and password are scrambled by the bind logic before the bean is saved with
            // the current BSSID. The bean handed on then has both replaced by
            // CommonUtil.decodeXorBase64 of the stored values.
            String encodedSsid = deviceBindLogic.scramble(CurSsid);
            String encodedPass = deviceBindLogic.scramble(CurPsw);
            ssidInfoBean = new SSidInfoBean(WifiUtils.getCurrentBssid(AppDelegate.getAppContext()),
                    encodedSsid, encodedPass);
            ssidInfoBean.save();
        }
        ssidInfoBean.setSsid(CommonUtil.decodeXorBase64(ssidInfoBean.getSsid()));
        ssidInfoBean
                .setPass(CommonUtil.decodeXorBase64(ssidInfoBean.getPass()));

        Bundle bundle = new Bundle();
        // AddDeviceActivity and DeviceConnectActivity read the bean under this same key.
        bundle.putSerializable("SSidInfoBean", ssidInfoBean);
        // Drops the shared bind logic's subscriptions before leaving this screen.
        BindManager.getInstance().getDeviceBindLogic().unsubscribeAll();
        jumpToTarget(AddDeviceActivity.class, bundle);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 is the location-settings screen opened by startBind. On return only a failure tip
        // is shown if location is still off; the bind is not restarted.
        if (3 == requestCode) {
            if (CommonUtil.isGpsDisabled(this)) {
                tips(getResources().getString(R.string.bind_open_loc_faild));
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions even when the screen is left without saveAndJump.
        BindManager.getInstance()
                  .getDeviceBindLogic().unsubscribeAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        BindSubscriptions deviceBindLogic = BindManager.getInstance()
                  .getDeviceBindLogic();
        GrantedAction grantedAction = new GrantedAction(this);
        DeniedAction deniedAction = new DeniedAction(this);
        // Repeated on every resume, for example after returning from settings; the granted and
        // denied actions receive this activity.
        RxPermissions.getInstance(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new ReadWritePermissionAction(deviceBindLogic, this, grantedAction, deniedAction));

        // The watcher only runs on edits, so the same button rules are applied here to pick up a
        // Wi-Fi change made while the screen was away.
        String s = String.valueOf(passwordEdit.getText());
        if (WifiUtils.containsChinese(s))
        {
            // 判断是否包含中文
            tips(getResources().getString(R.string.wifi_pass_no_chinese));
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }

        if (s.length() < 8 && s.length() != 0)
        {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }

        if (!WifiUtils.isWifiConnected(this))
        {
            nextButton.setEnabled(false);
        }
    }

    public final void showDialog(String mes, String confirm, String cancel, DialogCallback callback) {

        // The shared dialog is dismissed before being reconfigured, so only one message shows at a
        // time.
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog.setDialogType(CommonDialog.DialogType.OnlyMes);
        dialog.setMessageText(mes);
        dialog.setMessageGravity(Gravity.CENTER_HORIZONTAL);
        dialog.setConfirmText(confirm);
        dialog.setCancelText(cancel);
        dialog.setCanceledOnTouchOutside(false);
        dialog.callback = callback;
        dialog.show();
    }
}
