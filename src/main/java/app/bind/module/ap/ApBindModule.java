/*
 * Runs an AP bind through ApConnUtil. startBind has to come first: it stores the device and
 * callback, sets connUtil's SSID filter, device and router credentials, and makes this module the
 * bindModule of ModuleManager's shared udpClient. startConfig makes a new random bind code, gives
 * it to connUtil as the pending message and starts a scan. Found devices come back through
 * onResult, are kept by upper-case MAC and are reported as a whole set each time. connectHotspot
 * joins the chosen device's hotspot, onUdpData hands device replies to connUtil, and onComplete
 * puts the bind code on the device and passes it to ModuleManager.checkApBindState.
 */
package app.bind.module.ap;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.api.bind.modules.ap.msg.MessgeModel;
import com.calsalio.bind.logic.api.bind.modules.ap.utils.ApConnUtil;
import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.log.Logc;
import com.calsalio.udp.wifi.model.UdpDeviceDataBean;

import app.bind.flow.ModuleManager;
import app.ap.event.MessageCallback;
import app.bind.module.listener.BindCallback;
import app.bind.module.listener.BindTarget;
import app.bind.module.callback.ReleasableModule;
import app.wifi.network.WifiUtils;
import udp.handler.UdpDeviceHandler;
import udp.device.listener.BindModule;

import java.util.Hashtable;


public class ApBindModule implements ReleasableModule, MessageCallback, BindModule {

    /**
     * Created in startBind; startConfig and connectHotspot use it without a null check, so
     * startBind must run first.
     */
    public ApConnUtil connUtil;
    /**
     * Null until startConfig runs, and a new value is made on each run; onComplete sets it on the
     * device only when it is not null.
     */
    public String bindCode = null;
    public SSidInfoBean ssidInfo;

    public BindTarget<DeviceProductBean> bindCallback;

    /**
     * Device passed to startBind; onUdpData writes the reported MAC into it and onComplete writes
     * the bind code.
     */
    public DeviceProductBean device;

    @Override
    public boolean startBind(Object mParams, BindTarget bindCallback, Context activity, final Object mScanParams) {

        device = (DeviceProductBean) mParams;
        this.bindCallback = bindCallback;
        String filterStr = device.getRadioCastName();
        connUtil = new ApConnUtil(activity);
        UdpDeviceHandler udpClient = ModuleManager.getInstance().udpClient;
        // Makes UDP replies from the shared client reach onUdpData on this module.
        if (udpClient != null) {
            udpClient.bindModule = this;
        }
        // A null name leaves connUtil.ssidFilter as it was.
        if (filterStr != null) {
            connUtil.ssidFilter = filterStr;
        }
        connUtil.deviceProduct = device;
        connUtil.listener = this;
        // Router SSID and password are taken only from an SSidInfoBean; any other scan params
        // leave connUtil's values unchanged.
        if (mScanParams != null && mScanParams instanceof SSidInfoBean) {
            ssidInfo = (SSidInfoBean) mScanParams;
            connUtil.gateway = ssidInfo.getPass();
            connUtil.lastSsid = ssidInfo.getSsid();
        }
        connUtil.initWifi();

        return false;
    }

    @Override
    public void startConfig() {
        Log.i("HeTApModuleImpl", "uu## HeTApModuleImpl.startConfig");
        bindCode = WifiUtils.generateRandomString();
        Logc.b("===生成绑定随机码：***");
        connUtil.pendingMessage = bindCode;
        // Devices from an earlier run are cleared before the scan, so onResult reports only this
        // run's devices.
        devicesByMac.clear();
        connUtil.startScan();
        if (bindCallback != null) {
            bindCallback.onConfigStarted();
        }
    }

    @Override
    public void onMessage(MessgeModel callback) {
        if (bindCallback != null) {
            // Any message reports the AP module as the one selected.
            bindCallback.onModuleSelected(ModuleType.AP);
        }
    }

    @Override
    public void onComplete() {
        if(bindCode != null)
        device.setBindCode(bindCode);
        Logc.h("uu =====HeTApModuleImpl=onComplete");
        ModuleManager.getInstance().checkApBindState(device);
    }

    @Override
    public void onResult(Object object) {
        DeviceProductBean bean = (DeviceProductBean) object;
        // Results without a MAC are ignored; "aa:01" and "AA:01" share one key, and the later
        // result replaces the earlier one.
        if (!TextUtils.isEmpty(bean.getDeviceMacAddr())) {
            devicesByMac.put(bean.getDeviceMacAddr().toUpperCase(), bean);
            // After the put the map has at least one entry, so the full list goes to bindCallback
            // whenever it is set.
            if (devicesByMac != null && devicesByMac.size() > 0) {
                DeviceProductBean[] temp = new DeviceProductBean[devicesByMac.size()];
                devicesByMac.values().toArray(temp);
                if (temp.length > 0 && bindCallback != null) {
                    Logc.b("[" + Thread.currentThread().getName() + "] HeTApModuleImpl.notifyDevice:");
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

    /**
     * Upper-case MAC to device for the current run; startConfig empties it.
     */
    public Hashtable<String, DeviceProductBean> devicesByMac = new Hashtable<>();

    @Override
    public void release() {
        // Only connUtil's resources are freed; devicesByMac and the udpClient link stay as they
        // are.
        Logc.i("uu HeTApModuleImpl.release");
        if (connUtil != null) {
            connUtil.releaseResources();
        }
    }

    /**
     * Interrupts connUtil.scanThread if set and clears the reference, so a second call does nothing.
     */
    @Override
    public void stopConfig() {
        if (connUtil != null) {
            Thread scanThread = connUtil.scanThread;
            if (scanThread != null) {
                scanThread.interrupt();
                connUtil.scanThread = null;
            }
        }
    }

    /**
     * mScanParams must be a DeviceProductBean; if it has a router with a non-empty SSID, that
     * router replaces the credentials set in startBind before the device hotspot is joined.
     */
    @Override
    public void connectHotspot(BindCallback successCallback, final Object mScanParams) {
        DeviceProductBean bean = (DeviceProductBean) mScanParams;
        if (bean.getRouter() != null && !TextUtils.isEmpty(bean.getRouter().getSsid()) ) {
            Logc.i("uu====switchRouter:" + bean.getRouter().getSsid());
            connUtil.lastSsid = bean.getRouter().getSsid();
            connUtil.gateway = bean.getRouter().getPass();
        }
        connUtil.connectDevice(bean.getApSsid(), bean.getApPassword());
    }

    @Override
    public void onUdpData(Object object) {
        UdpDeviceDataBean dataBean = (UdpDeviceDataBean) object;
        if (connUtil != null) {
            // The reply goes to connUtil first, and then its MAC is copied onto the device, so the
            // later bind check uses the MAC the device reported.
            connUtil.onBindSuccess(dataBean);
            if (device != null) {
                device.setDeviceMacAddr(dataBean.getDeviceMac());
            }
        }
    }



}
