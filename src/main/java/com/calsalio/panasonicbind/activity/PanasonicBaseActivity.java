/*
 * Base for the bind screens. It wires an optional title back button, makes the status bar
 * transparent, and builds defaultProduct from the SensorBindingManager product id plus fixed type,
 * subtype, module, bind-type and broadcast-name values. On a login/logout event it resets
 * SensorBindingManager, reports "-1" to any registered host callback and closes the screen.
 */
package com.calsalio.panasonicbind.activity;

import android.widget.ImageView;

import com.calsalio.basic.base.BaseActivity;
import com.calsalio.basic.utils.ScreenUtils;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.panasonicbind.R;

import vendor.common.util.helper.CallbackHelper;
import vendor.host.app.bind.HostBindListener;
import vendor.smart.app.listener.TitleBackListener;
import app.sleep.binding.SensorBindingManager;
import module.base.ModuleMarker;

public class PanasonicBaseActivity extends BaseActivity {
    public ImageView backButton;
    public DeviceProductBean defaultProduct;

    @Override
    public int getLayoutId() {
        // Subclasses override this with their own layout.
        return 0;
    }

    @Override
    public void initView() {
        // Layouts without iv_title_back simply get no back handler.
        backButton = (ImageView) findViewById(R.id.iv_title_back);
        if (backButton != null) {
            backButton.setOnClickListener(new TitleBackListener(this));
        }
        ScreenUtils.initStatusBarColorTransparent(this);
        int productId = SensorBindingManager.getInstance().productId;
        // A new bean is built on every initView call, so each screen holds its own copy.
        defaultProduct = new DeviceProductBean();
        defaultProduct.setProductId(productId);
        defaultProduct.setDeviceTypeId(6);
        defaultProduct.setDeviceSubtypeId(3);
        defaultProduct.setModuleId(70);
        defaultProduct.setBindType(1);
        defaultProduct.setRadioCastName("HET_");
    }

    @Override
    public void onLoginoutListener(String action) {
        super.onLoginoutListener(action);
        SensorBindingManager instance = SensorBindingManager.getInstance();
        Throwable error = new Exception(action);
        instance.reset();
        ModuleMarker listener = instance.callback;
        if (listener != null) {
            // The cast assumes the registered callback is a HostBindListener; any other
            // ModuleMarker throws ClassCastException here.
            HostBindListener hostListener = (HostBindListener) listener;
            error.getMessage();
            CallbackHelper.sendResult("-1", hostListener.callbackId);
            // Clearing the callback keeps the -1 result from being sent again by a later event.
            instance.callback = null;
        }
        closeActivity();
    }
}
