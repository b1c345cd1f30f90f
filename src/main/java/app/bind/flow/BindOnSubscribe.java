/*
 * Starts configuring whichever module the product's module id maps to when an RxJava subscriber
 * subscribes. call() looks the module up in BleModuleFactory, falls back to module id 1, and
 * stores the result in the shared ModuleManager's currentModule. It then uses the first matching
 * kind: SSID-style, scan, releasable, smart-link, BLE bind or gateway. Each branch passes that
 * module the credentials, callbacks and activity it takes, calls startConfig(), and emits whether
 * the start went ahead. Exceptions from a module go to onError.
 */
package app.bind.flow;

import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.bind.logic.bean.device.DeviceProductBean;

import app.bind.module.callback.ReleasableModule;
import app.bind.module.callback.ScanModule;
import app.bind.module.callback.SsidCallback;
import app.bind.module.listener.BindTarget;
import app.ble.bind.BindModule;
import gateway.bind.GatewayBindLogic;
import gateway.bind.GatewayBindStep;
import module.core.BleModuleFactory;
import smartlink.ap.SmartLinkModule;

import rx.Observable;
import rx.Subscriber;

/**
 * 根据ModuleId取得对应Module并启动绑定
 */
public class BindOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final ModuleManager bindContext;
    public final DeviceProductBean deviceProduct;
    public final SSidInfoBean ssidInfo;
    public final BindTarget callback;

    public BindOnSubscribe(ModuleManager bindContext, DeviceProductBean deviceProduct, SSidInfoBean ssidInfo, BindTarget callback) {
        this.bindContext = bindContext;
        this.deviceProduct = deviceProduct;
        this.ssidInfo = ssidInfo;
        this.callback = callback;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        //创建对应当前Module
        bindContext.currentModule = BleModuleFactory.getInstance().getModule(deviceProduct.getModuleId());
        // An unregistered module id falls back to module 1; only when that is also missing does
        // the final else report the id as unregistered.
        if (null == bindContext.currentModule) {
            //未找到时使用ModuleId为1的Module
            bindContext.currentModule = BleModuleFactory.getInstance().getModule(1);
        }

        if (null != bindContext.currentModule) {
            try {
                // Checks run in this order and only the first match is used, so a module
                // implementing several of these types is driven through the earliest one.
                if (bindContext.currentModule instanceof SsidCallback) {

                    // UDP listening is registered for the SSID-style, releasable and smart-link
                    // branches only, before the module starts; scan, BLE and gateway modules skip
                    // it.
                    ModuleManager.registerUdp(bindContext);

                    SsidCallback ssidModule = (SsidCallback) bindContext.currentModule;
                    // SSID and password are pushed to the module before startConfig() is called.
                    ssidModule.onSsidChanged(ssidInfo.getSsid());
                    ssidModule.onPassChanged(ssidInfo.getPass());
                    ssidModule.startConfig();
                    subscriber.onNext(true);
                }
                else if (bindContext.currentModule instanceof ScanModule) {
                    ScanModule scanModule = (ScanModule) bindContext.currentModule;
                    // startConfig() runs only when tryPrepare returns true, and that same value is
                    // emitted, so false tells the subscriber the scan module did not start.
                    boolean prepared = scanModule.tryPrepare(deviceProduct, bindContext.bindCallback, bindContext.activity);
                    if (prepared) {
                        scanModule.startConfig();
                    }
                    subscriber.onNext(prepared);
                }
                else if (bindContext.currentModule instanceof ReleasableModule) {

                    ModuleManager.registerUdp(bindContext);

                    ReleasableModule ssidModule = (ReleasableModule) bindContext.currentModule;
                    ssidModule.startBind(deviceProduct, bindContext.bindCallback, bindContext.activity, ssidInfo);
                    ssidModule.startConfig();
                    subscriber.onNext(true);
                } else if (bindContext.currentModule instanceof SmartLinkModule) {
                    SmartLinkModule smartLinkModule = (SmartLinkModule) bindContext.currentModule;

                    ModuleManager.registerUdp(bindContext);

                    smartLinkModule.setSsid(ssidInfo.getSsid());
                    smartLinkModule.setPassword(ssidInfo.getPass());
                    smartLinkModule.start(deviceProduct, bindContext.bindCallback, bindContext.activity, ssidInfo);
                    smartLinkModule.startConfig();
                    subscriber.onNext(true);
                } else if (bindContext.currentModule instanceof BindModule) {
                    BindModule bleModule = (BindModule) bindContext.currentModule;
                    boolean started = bleModule.verify(deviceProduct, bindContext.bindCallback, bindContext.activity, ssidInfo);

                    // As in the scan branch, verify() gates startConfig() and its result is what
                    // the subscriber receives.
                    if (started) {
                        bleModule.startConfig();
                    }

                    subscriber.onNext(started);
                } else if (bindContext.currentModule instanceof GatewayBindStep) {
                    // Gateway logic gets the product and the BindTarget through its fields
                    // directly, not the ModuleManager's bindCallback.
                    GatewayBindLogic moduleStep = (GatewayBindLogic) bindContext.currentModule;
                    moduleStep.product = deviceProduct;
                    moduleStep.callback = callback;
                    moduleStep.startConfig();

                    subscriber.onNext(true);
                }
            } catch (Exception e) {
                // Any exception thrown while preparing or starting a module is printed and passed
                // to the subscriber's onError.
                e.printStackTrace();
                subscriber.onError(e);
            }


            subscriber.onCompleted();
        } else {
            // Reached only when neither the product's module id nor fallback id 1 is registered;
            // for example, module id 7 gives "ModuleId(7) is unregistered".
            subscriber.onError(new Exception("ModuleId(" + deviceProduct.getModuleId() + ") is unregistered"));
        }
    }
}
