/*
 * Drives one device bind from start to success or failure. startBind reports step 1, fetches an AP
 * password over the network for a few module ids, and then calls bindDevice2. bindDevice2 looks up
 * the configuration module by id and starts it with a callback that wraps a BindHandler. The
 * handler's onBind dispatches on the ModuleType ordinal to delayed server-info or bind tasks, a
 * repository bind, or final success, while onError routes failures to onBindError. Errors release
 * resources first and reach the UI through the handler, and release3 stops threads and module
 * configuration.
 */
package app.bind.flow2;

import android.text.TextUtils;

import com.calsalio.basic.AppDelegate;
import com.calsalio.basic.model.DeviceBean;
import com.calsalio.bind.logic.R;
import com.calsalio.bind.logic.api.bind.bean.ModuleType;
import com.calsalio.bind.logic.api.bind.modules.ble.BleModuleManager;
import com.calsalio.bind.logic.bean.ParamValueBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;
import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;
import com.calsalio.log.Logc;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

import app.bind.api.BindRepository;
import app.bind.flow.ApBindCallback;
import app.bind.flow.BleBindCallback;
import app.bind.flow.BleMacBindCallback;
import app.bind.flow.ModuleManager;
import app.bind.api.flow.combo.blewifi.BleWifiModuleFactory;
import app.bind.api.flow.combo.gateway.GatewayModule;
import app.bind.api.flow.combo.gateway.GatewayModuleFactory;
import app.bind.api.flow.combo.hybrid.HybridModule;
import app.bind.api.flow.combo.hybrid.HybridModuleFactory;
import app.bind.module.listener.BindHandler;
import app.bind.api.flow.module.factory.ApModuleFactory;
import module.core.BleModuleFactory;
import app.bind.api.flow.module.factory.WifiModuleFactory;
import bind.task.BindDeviceTask;
import bind.task.BindErrorAction;
import bind.task.BindSuccessAction;
import bind.task.ServerInfoTask;
import app.module.ModuleRegistry;
import module.base.BaseModule;

/**
 * -- 绑定 --  解析DeviceProductBean getModuleType值，以启动对应的绑定流程
 */
public class DeviceBindLogic extends AbstractBindLogic {

    /**
     * Releases first, then posts the UI report, so uiView and step are read when the runnable
     * runs, not when the error arrives.
     */
    @Override
    public void onBindError(String errorMsg) {
        Logc.m("uu== ########################## bindFailed :" + errorMsg);
        release();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (uiView != null) {
                    uiView.onError(errorMsg, step.ordinal());
                }
            }
        });
    }

    /**
     * 开始绑定流程
     *
     * @param deviceProduct
     * @throws Exception
     */
    public void startBind(DeviceProductBean deviceProduct) throws Exception {
        this.deviceProduct = deviceProduct;
        String stepName = null;
        if (AppDelegate.getAppContext() != null) {
            stepName = AppDelegate.getAppContext().getResources().getString(R.string.bind_step_1);
        }
        // The step text is null when there is no app context, but notifyStatus still receives step
        // 1.
        notifyStatus(1, stepName);

        int modeId = deviceProduct.getModuleId();
        // 是否通过网络获取apPass
        boolean getApPassFromNet = modeId == 9 || modeId == 28 || modeId == 53 || modeId == 70;
        if (getApPassFromNet) {
            // The lookup is keyed by the product's broadcast name, or by "" when that name is
            // null.
            BindRepository.getInstance()
                    .getParamValue(deviceProduct.getRadioCastName() == null ? "" : deviceProduct.getRadioCastName())
                    .subscribe(new Action1<ParamValueBean>() {
                        @Override
                        public void call(ParamValueBean valueBean) {
                            // A null result leaves the current AP password unchanged, and the bind
                            // still continues.
                            if (valueBean != null) {
                                String apPass = valueBean.getValue();
                                DeviceBindLogic.this.deviceProduct.setApPassword(apPass);
                            }
                            // bindDevice2 throws checked exceptions that cannot leave call(), so
                            // they are reported through onBindError instead.
                            try {
                                bindDevice2(DeviceBindLogic.this.deviceProduct);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onBindError(e.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            Logc.d("uu== bind.getValueForKey error:" + throwable.getMessage());

                            if(AppDelegate.getAppContext()!=null) {
                                AppDelegate.getAppContext().getResources().getString(R.string.bind_step_1_failed);
                                ModuleManager.getInstance();
                                AppDelegate.getAppContext().getResources().getString(R.string.ap_failed_get_ap_pass_failed);
                            }

                            // A failed password fetch ends the bind through onBindError with the
                            // throwable's message.
                            onBindError(throwable.getMessage());
                        }
                    }, new Action0() {
                        @Override
                        public void call() {

                        }
                    });

        } else {
            bindDevice2(deviceProduct);
        }
    }

    // 开始绑定流程
    public final void bindDevice2(final DeviceProductBean deviceProduct) throws Exception {
        // A null product fails before any thread is started or mode is switched.
        if (deviceProduct == null) {
            throw new Exception("DeviceSubTypeBean is null.");
        }
        //任务线程初始化
        startCoreThread();


        // This runs after startCoreThread has set up the task thread. BLE bind types skip
        // switchToBind, and every other type calls it before a module is chosen.
        if (!BleModuleManager.isBleMode(deviceProduct.getBindType())) // 蓝牙模式不需要切到wifi模式
            switchToBind();
        ModuleManager moduleManager = ModuleManager.getInstance();
        // Every module callback reports back through this handler. onBind advances the flow for
        // the bean passed in, and onError turns a failure into onBindError.
        BindHandler bindHandler = new BindHandler() {
            @Override
            public boolean onBind(Object object) {
                DeviceProductBean deviceProductBean = (DeviceProductBean) object;
                if (deviceProductBean != null) {
                    Logc.h("################# dobind." + deviceProductBean.getModuleType());

                    String string = null;
                    if(AppDelegate.getAppContext()!=null) {
                        string = AppDelegate.getAppContext().getResources().getString(R.string.bind_step_3);
                    }

                    // The step 3 status is posted only while a UI view is attached.
                    if (uiView != null) {
                        handler.post(new StatusNotifyTask(3,string));
                    }
                    // 按ModuleType的序号分发绑定流程
                    switch (deviceProductBean.getModuleType().ordinal()) {
                        case 0:
                            // Delays are in milliseconds. Server info is fetched after 1000 ms
                            // here and in cases 2 and 3, and the bind task in case 2 runs after
                            // 500 ms.
                            handler.postDelayed(new ServerInfoTask(DeviceBindLogic.this, deviceProductBean),1000);
                            break;
                        case 1: {
                            // Reads the module id from the outer deviceProduct argument, not from
                            // the bean passed to onBind. Ids 1, 16 and 26, and ids for which
                            // BleModuleManager.isSpecialMode is true, call bindDevice directly;
                            // others bind through the repository.
                            int moduleId = deviceProduct.getModuleId();
                            if (moduleId == 1 || moduleId == 16 || moduleId == 26
                                    || BleModuleManager.isSpecialMode(deviceProduct.getModuleId())) {
                                bindDevice(deviceProduct);
                            } else {
                                if (deviceProduct != null) {
                                    Subscription subscription = BindRepository.getInstance().bindDevice(deviceProduct)
                                            .subscribe(new BindSuccessAction(DeviceBindLogic.this, deviceProduct),
                                                    new BindErrorAction(DeviceBindLogic.this));
                                    // The repository bind is kept in subscriptions alongside the
                                    // flow's other Rx work.
                                    subscriptions.add(subscription);
                                }
                            }
                            break;
                        }
                        case 2:
                            // A non-empty bind code goes straight to BindDeviceTask after 500 ms;
                            // without one, server info is fetched first after 1000 ms.
                            if (!TextUtils.isEmpty(deviceProductBean.getBindCode())) {
                                Logc.h("uu ======issuesHetApBind " + deviceProductBean.getDeviceMacAddr());
                                handler.postDelayed(new BindDeviceTask(DeviceBindLogic.this, deviceProductBean), 500);
                            } else {
                                handler.postDelayed(new ServerInfoTask(DeviceBindLogic.this, deviceProductBean), 1000);
                            }
                            break;
                        case 3:
                            handler.postDelayed(new ServerInfoTask(DeviceBindLogic.this, deviceProductBean),1000);
                            break;
                        case 4:
                            // Only a DeviceBean payload completes the bind. A null or other object
                            // breaks out without any report, and onBind still returns true.
                            Object bindObj = deviceProductBean.getObject();
                            if (bindObj == null) {
                                break;
                            }
                            if (!(bindObj instanceof DeviceBean)) {
                                break;
                            }
                            DeviceBean deviceBean = (DeviceBean) bindObj;
                            if (uiView != null) {
                                handler.post(new StatusNotifyTask(4,string));
                            }
                            // On success, step 4 is posted and release runs, then uiView.onSuccess
                            // is called directly on the current thread rather than through the
                            // handler.
                            release();
                            if (uiView != null) {
                                uiView.onSuccess();
                            }
                            Logc.m("uu==############### bind sucessfull:\u3000" + deviceBean.getMacAddress());
                            break;
                        default:
                            break;
                    }
                    // Returns true once the bean is handled, even when no branch matched; only a
                    // null bean returns false.
                    return true;
                }
                return false;
            }

            @Override
            public boolean onError(Object object, Throwable e) {
                DeviceProductBean deviceProductBean = (DeviceProductBean) object;
                if (deviceProductBean != null) {
                    // A null bean is not reported at all, though onError still returns true.
                    onBindError("bind." + deviceProductBean.getModuleType() + ":" + e.getMessage());
                }
                return true;
            }
        };
        // 按模组id查找配网模组，蓝牙绑定时找不到则使用模组1
        BaseModule module = ModuleRegistry.getInstance().getModule(deviceProduct.getModuleId());
        // An unknown module id falls back to module 1 only for BLE bind types; for any other type
        // a missing module throws "Can not find module."
        if (module == null && BleModuleManager.isBleMode(deviceProduct.getBindType())) {
            module = ModuleRegistry.getInstance().getModule(1);
        }
        if (module == null) {
            if (AppDelegate.getAppContext() != null) {
                AppDelegate.getAppContext().getResources().getString(R.string.bind_failed_unfound_module);
            }
            throw new Exception("Can not find module.");
        }
        // The shared ModuleManager singleton is given this handler and target device before the
        // module is started, replacing any earlier ones.
        moduleManager.bindHandler = bindHandler;
        moduleManager.targetDevice = deviceProduct;
        System.err.println("uu ########### " + module.toString());
        // The first matching instanceof wins, so the order of these checks decides the path for a
        // module that matches more than one type. Wi-Fi modules need no configuration step: the
        // type is set to WIFI and onBind runs synchronously.
        if (module instanceof WifiModuleFactory) {
            System.err.println("uu ########### WiFiModuleFactory " + module.toString());
            deviceProduct.setModuleType(ModuleType.WIFI);
            bindHandler.onBind(deviceProduct);
        } else if (module instanceof BleModuleFactory) {
            System.err.println("uu ########### BleModuleFactory " + module.toString());
            ((BleModuleFactory) module).startConfig(
                    new BleBindCallback(moduleManager, deviceProduct, bindHandler), deviceProduct);
        } else if (module instanceof ApModuleFactory) {
            System.err.println("uu ########### ApModuleFactory " + module.toString());
            ((ApModuleFactory) module).startConfig(
                    new ApBindCallback(moduleManager, deviceProduct, bindHandler), deviceProduct);
        } else if (module instanceof HybridModuleFactory) {
            System.err.println("uu ########### HybirdModuleFactory " + module.toString());
            HybridModule hybridModule = (HybridModule) module;
            // In AP mode, the router credentials are copied only when a router with a non-empty
            // SSID is set. AP configuration then starts with the scanned SSID and the AP password;
            // otherwise the device binds as Wi-Fi straight away.
            if (hybridModule.apMode) {
                if (deviceProduct.getRouter() != null && !TextUtils.isEmpty(deviceProduct.getRouter().getSsid())) {
                    hybridModule.apConfig.routerSsid = deviceProduct.getRouter().getSsid();
                    hybridModule.apConfig.routerPassword = deviceProduct.getRouter().getPass();
                }
                // getScanResult() must be non-null here, since its SSID is read without a check.
                hybridModule.apConfig.startConfig(deviceProduct.getScanResult().SSID, deviceProduct.getApPassword());
            } else {
                deviceProduct.setModuleType(ModuleType.WIFI);
                bindHandler.onBind(deviceProduct);
            }
        } else if (module instanceof BleWifiModuleFactory) {
            System.err.println("uu ########### BleWiFiModuleFactory " + module.toString());
            ((BleWifiModuleFactory) module).startConfig(
                    new BleMacBindCallback(moduleManager, deviceProduct, bindHandler), deviceProduct);
        } else if (module instanceof GatewayModule) {
            // Gateway modules bind synchronously with the type set to GATEWAY.
            GatewayModuleFactory gatewayModule = (GatewayModuleFactory) module;
            deviceProduct.setModuleType(ModuleType.GATEWAY);
            bindHandler.onBind(deviceProduct);
        } else {
            // Any module matching none of the checks above ends with the "Invalidate Module."
            // exception.
            System.err.println("uu ########### Invalidate Module. " + module.toString());
            if (AppDelegate.getAppContext() != null) {
                AppDelegate.getAppContext().getResources().getString(R.string.bind_failed_unknow_module);
            }
            throw new Exception("Invalidate Module.");
        }
    }

    /**
     * Stops the task threads, then the module configuration, then releases ModuleManager with the
     * app context, which may be null.
     */
    public void release3() {
        stopThreads();
        ModuleManager.getInstance().stopConfig2();
        ModuleManager.getInstance().release2(AppDelegate.getAppContext());
    }
}
