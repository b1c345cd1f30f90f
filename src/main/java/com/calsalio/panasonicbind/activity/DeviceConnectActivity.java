/*
 * Runs the device bind and shows its progress. initView plugs this screen into the shared bind
 * logic from BindManager: an ActivityCallback as the step callback, a Listener as the UI callback
 * and a BindActivity as the BLE module. It then holds a full wake lock, resets the bind logic and
 * ModuleManager, and starts scanning for the default product once location permissions are
 * answered. The bind logic reports back through Listener, which moves to the success layout and
 * then closes after a delay, or opens the failure screen. Leaving before success goes through a
 * confirm dialog; onDestroy releases BindManager and the wake lock.
 */
package com.calsalio.panasonicbind.activity;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.utils.permissions.RxPermissions;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleManager;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.panasonicbind.R;
import com.calsalio.panasonicbind.widget.ProgressView;
import com.calsalio.ui.sdk.CommonDialog;

import vendor.smart.app.listener.BackButtonListener;
import vendor.smart.app.listener.BindActivity;
import vendor.smart.app.listener.ExitRunnable;
import app.bind.BindManager;
import app.bind.flow2.BluetoothPermissionAction;
import app.bind.flow2.DeviceBindLogic;
import app.bind.flow2.LocationPermissionAction;
import app.wifi.api.WifiFlag;
import app.wifi.api.WifiMarker;
import app.bind.flow.ModuleManager;
import vendor.smart.product.config.BleHelper;
import vendor.smart.ui.dialog.callback.DialogCallback;

import java.util.HashMap;

public class DeviceConnectActivity extends PanasonicBaseActivity {

    public static final int defaultCode = 0;
    /**
     * Acquired in initView without a timeout and released only in onDestroy, so screen and CPU
     * stay on for the whole bind.
     */
    public PowerManager.WakeLock wakeLock;

    public SSidInfoBean ssidInfo;
    public LinearLayout scanLayout;
    public ProgressView progressView;
    public TextView progressText;
    public LinearLayout successLayout;
    public HashMap<String, DeviceProductBean> deviceProducts = new HashMap<>();
    public int progress;
    /**
     * Set by Listener.onError so that only the first error opens the failure screen.
     */
    public boolean stopped = false;
    public int scanProgress;
    public boolean deviceFound = false;

    /**
     * The bind logic's step callback: gives the bind tasks this screen.
     */
    public static class ActivityCallback implements WifiFlag {
        public final DeviceConnectActivity activity;

        public ActivityCallback(DeviceConnectActivity activity) {
            this.activity = activity;
        }

        public DeviceConnectActivity getActivity() {
            return activity;
        }
    }

    // Shows the bind progress (half of the reported value, at least 1) while scanning
    public static void updateProgress(DeviceConnectActivity activity, int progress) {
        // Integer halving, clamped to at least 1: a reported 57 shows 28%, while 0 or 1 shows 1%.
        int pro = progress / 2;
        if (pro == 0) {
            pro = 1;
        }
        // Once success hides scanLayout, late progress reports no longer overwrite the "100%"
        // text.
        if (activity.scanLayout.getVisibility() == View.VISIBLE) {
            activity.progressView.setProgress(pro);
            activity.progressText.setText(pro + "%");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connect;
    }

    @Override
    public void initView() {
        super.initView();

        // Binds the shared bind logic's BLE module to this activity; onBackPressed clears it again
        // after success.
        BindManager.getInstance().getBindLogic().bleModule=new BindActivity(this, 0, 0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ssidInfo = (SSidInfoBean) bundle.getSerializable("SSidInfoBean");
        }

        if (backButton != null) {
            // Replaces the TitleBackListener that the base initView set on the same button.
            backButton.setOnClickListener(new BackButtonListener(this));
        }
        scanLayout = (LinearLayout) findViewById(R.id.ll_scan_bind);
        progressView = (ProgressView) findViewById(R.id.progress_view);
        progressText = (TextView) findViewById(R.id.tv_progress);
        successLayout = (LinearLayout) findViewById(R.id.ll_bind_success);

        // Both callbacks are instance-field initializers, so they already exist here even though
        // they are declared further down.
        BindManager.getInstance().getBindLogic().uiView=logicCallback;
        BindManager.getInstance().getBindLogic().callback=stepListener;

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "TAG");
        wakeLock.acquire();

        // The base initView always builds defaultProduct, so this branch runs whenever
        // super.initView has run first.
        if (defaultProduct != null) {
            progress = 0;
            DeviceBindLogic bindLogic = BindManager.getInstance().getBindLogic();
            DeviceProductBean deviceProductBean=defaultProduct;
            SSidInfoBean ssid = ssidInfo;
            // The bind logic is shared, so its state and the ModuleManager's are reset before the
            // new product, the started flag and the SCAN step are set.
            bindLogic.reset();
            ModuleManager.getInstance().reset();
            bindLogic.deviceProduct = deviceProductBean;
            bindLogic.started = true;
            bindLogic.step = AbstractBindLogic.Step.SCAN;
            if (deviceProductBean != null) {
                BleHelper.getInstance();
                deviceProductBean.getDeviceTypeId();
                deviceProductBean.getDeviceSubtypeId();
                // BLE bind types and bind type 2 scan at interval 100. Other types use 1000 unless
                // their module id is a BLE module, which sets it back to 100.
                if (BleModuleManager.isBleMode(deviceProductBean.getBindType()) || deviceProductBean.getBindType() == 2) {
                    bindLogic.scanInterval = 100;
                    // The permission answer drives the next step: the action receives the bind
                    // logic, this activity, the product and the SSID details.
                    RxPermissions.getInstance(this)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new BluetoothPermissionAction(bindLogic, this, deviceProductBean, ssid));
                } else {
                    bindLogic.scanInterval = 1000;
                    if (BleModuleManager.isBleModule(deviceProductBean.getModuleId())) {
                        bindLogic.scanInterval = 100;
                    }
                    // The non-BLE request is made with the application context instead of the
                    // activity.
                    RxPermissions.getInstance(AppDelegate.getAppContext())
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(new LocationPermissionAction(bindLogic, this, deviceProductBean, ssid));
                }
            } else {
                bindLogic.abortBind("params device is null");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back after success behaves normally and clears the BLE module; before success it only
        // opens the cancel confirmation.
        boolean isSucess = successLayout.getVisibility() == View.VISIBLE;
        if (!isSucess) {
            showCancelDialog();
        } else {
            super.onBackPressed();
            BindManager.getInstance().getBindLogic().bleModule=null;
            closeActivity();
        }
    }

    @Override
    public void onDestroy() {
        // BindManager is released before super.onDestroy and the wake lock after it; wakeLock is
        // null only if initView never ran.
        deviceProducts.clear();
        BindManager.getInstance().release();
        super.onDestroy();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public void onLoginoutListener(String action) {
        // The base handler resets the sensor binding, reports -1 to any host callback and closes
        // the screen; the bind logic is then given the action as an error.
        super.onLoginoutListener(action);
        BindManager.getInstance().getBindLogic().onBindError(action);
    }
    public WifiFlag stepListener = new ActivityCallback(this);
    public final void showCancelDialog() {
        String message = getString(R.string.confirm_cancel_connect);
        String confirm = getString(R.string.yes);
        String cancel = getString(R.string.no);
        DialogCallback callback = new DialogCallback() {
            @Override
            public void onConfirm(String... values) {
                // Confirming releases the bind logic before closing; choosing No leaves the bind
                // running.
                BindManager.getInstance().getBindLogic().release();
                closeActivity();
            }

            @Override
            public void onCancel() {

            }
        };
        CommonDialog dialog = new CommonDialog(this);
        dialog.setDialogType(CommonDialog.DialogType.OnlyMes);
        dialog.setMessageText(message);
        dialog.setMessageGravity(Gravity.CENTER);
        dialog.setConfirmText(confirm);
        dialog.setCancelText(cancel);
        // Only the two buttons can close this message-only dialog, not a touch outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.callback = callback;
        dialog.show();
    }

    public WifiMarker logicCallback = new Listener(this);

    /**
     * Releases the bind logic at once, then posts ExitRunnable on the main looper after 500 ms, so
     * the success layout shows for about half a second.
     */
    public static void exitAfterDelay(final DeviceConnectActivity activity) {
        BindManager.getInstance().getBindLogic().release();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new ExitRunnable(activity), 500);
    }
}
