/*
 * Runs an AP bind through a WifiBindTask and its ApWorkerImpl. startBind builds the task with the
 * SSID prefix, the product and the router credentials, and gives the worker BindManager's
 * bleModule as its state. startConfig starts the worker with 0 only while retryCount is 0 or less.
 * connectHotspot either posts a ConfigPostTask after 3 seconds when the phone is already on the
 * device's SSID, or restarts the worker with 1 and a connect listener; in both cases it sets
 * retryCount to 1. Results reach onResult, are kept by upper-case MAC and are reported as a whole
 * set, and release detaches the state, drops pending message 1111, cleans up the task and stops
 * the worker.
 */
package app.bind.module.ap;

import android.content.Context;
import android.text.TextUtils;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.api.bind.modules.ap.msg.MessgeModel;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.WifiScanListener;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.WifiConnectListener;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;

import app.bind.BindManager;
import app.ap.event.MessageCallback;
import bind.ap.connect.ConfigPostTask;
import bind.ap.connect.WifiBindTask;
import app.ap.worker.ApWorker;
import app.smart.bind.logic.config.flow.impl.ap.worker.ApWorkerImpl;
import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.bind.module.callback.ReleasableModule;
import app.wifi.network.WifiUtils;

import java.util.Hashtable;


public class ApWifiModule implements ReleasableModule, MessageCallback {

    public SSidInfoBean ssidInfo;

    /**
     * Created in startBind; every method except stopConfig uses it without a null check, so
     * startBind must run first.
     */
    public WifiBindTask connectTask;

    public BindTarget<DeviceProductBean> bindCallback;

    public Hashtable<String, DeviceProductBean> devicesByMac = new Hashtable<>();


    @Override
    public boolean startBind(Object mParams, BindTarget bindCallback, Context activity, final Object mScanParams) {

        DeviceProductBean bean = (DeviceProductBean) mParams;
        this.bindCallback = bindCallback;

        String filterStr = bean.getRadioCastName();
        connectTask = new WifiBindTask(activity);
        connectTask.prefix = filterStr;
        connectTask.productBean = bean;
        // The task reports messages and results back to this module.
        connectTask.bindCallback = this;

        // Router credentials are taken only from an SSidInfoBean; any other scan params leave them
        // unset.
        if (mScanParams != null && mScanParams instanceof SSidInfoBean) {
            ssidInfo = (SSidInfoBean) mScanParams;
            connectTask.password = ssidInfo.getPass();
            connectTask.ssid = ssidInfo.getSsid();
        }
        // A count of 0 makes the next startConfig start the worker; connectHotspot raises it to 1.
        connectTask.retryCount = 0;
        connectTask.wifiHelper = new ApWorkerImpl(connectTask.context);
        // The worker shares the bleModule of BindManager's bind logic as its state, and release
        // sets it back to null.
        connectTask.wifiHelper.state = BindManager.getInstance().getBindLogic().bleModule;

        return false;
    }

    @Override
    public void startConfig() {

        // After connectHotspot has set retryCount to 1, a repeated startConfig does not restart
        // the worker and only reports onConfigStarted.
        if (connectTask.retryCount <= 0) {
            Logc.i("==== start scan...");
            ((ApWorkerImpl) connectTask.wifiHelper).ssid = connectTask.ssid;
            ((ApWorkerImpl) connectTask.wifiHelper).password = connectTask.password;
            connectTask.wifiHelper.scanListener = new WifiScanListener(connectTask);
                        connectTask.wifiHelper.start(0);

        }
        if (bindCallback != null) {

            // onConfigStarted is reported whether or not the worker was started.
            bindCallback.onConfigStarted();
        }


    }

    @Override
    public void onMessage(MessgeModel callback) {

        if (bindCallback != null) {
            bindCallback.onModuleSelected(ModuleType.AP);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onResult(Object object) {
        DeviceProductBean bean = (DeviceProductBean) object;
        // Results without a MAC are ignored, and MACs that differ only in case share one entry.
        if (!TextUtils.isEmpty(bean.getDeviceMacAddr())) {
            devicesByMac.put(bean.getDeviceMacAddr().toUpperCase(), bean);
            // After the put the map has at least one entry, so the full list goes to bindCallback
            // whenever it is set.
            if (devicesByMac != null && devicesByMac.size() > 0) {
                DeviceProductBean[] temp = new DeviceProductBean[devicesByMac.size()];
                devicesByMac.values().toArray(temp);
                if (temp.length > 0 && bindCallback != null) {
                    System.out.println("BleDevice.scanSucess:" + devicesByMac.toString());
                    bindCallback.onDevicesFound(temp);
                } else {
                    Exception exception = new Exception("Ap devices.length <= 0 or onDiscovercallback is null");
                    if (bindCallback != null) {
                        bindCallback.onScanFailed(exception);
                    }
                }
            }
        }
    }

    @Override
    public void release() {
        // The state is detached and pending 1111 messages are removed before cleanup, so no
        // delayed step runs on a released task; startBind must have run first, or this throws.
        connectTask.wifiHelper.state = null;
        connectTask.handler.removeMessages(1111);
        connectTask.cleanup();
        connectTask.wifiHelper.stop();

    }

    @Override
    public void stopConfig() {
        if (connectTask != null) {
            // Only the worker is stopped; the task, its handler messages and the worker state are
            // kept.
            connectTask.wifiHelper.stop();
        }
    }

    @Override
    public void connectHotspot(BindCallback successCallback, final Object mScanParams) {
        DeviceProductBean bean = (DeviceProductBean) mScanParams;
        // A router with a non-empty SSID on the chosen device replaces the credentials taken in
        // startBind.
        if (bean.getRouter() != null && !TextUtils.isEmpty(bean.getRouter().getSsid())) {
            connectTask.ssid = bean.getRouter().getSsid();
            connectTask.password = bean.getRouter().getPass();
        }

        // The hotspot SSID comes from the bean's scan result, so the bean must carry one.
        String apSsid = bean.getScanResult().SSID;
        String apPassword = bean.getApPassword();
        Logc.i("uu======开始连接设备热点 " + apSsid);
        // already on the device hotspot: continue after a short delay instead of reconnecting
        if (WifiUtils.getCurrentSsid(connectTask.context).equalsIgnoreCase(apSsid)) {
            connectTask.handler.postDelayed(new ConfigPostTask(connectTask, apSsid), 3000L);
        } else {
            // Stops the worker, installs a connect listener for this SSID and the AP credentials,
            // then starts the worker again with 1.
            ApWorker worker = connectTask.wifiHelper;
            WifiConnectListener connectListener = new WifiConnectListener(connectTask, apSsid);
            worker.stop();
            worker.connectListener = connectListener;
            ApWorkerImpl workerImpl = (ApWorkerImpl) worker;
            workerImpl.apSsid = apSsid;
            workerImpl.apPassword = apPassword;
            worker.start(1);
        }
        // Set in both branches, so a later startConfig skips the worker start.
        connectTask.retryCount = 1;
    }


}
