/*
 * Routes network-configuration calls for a module to one ModuleLifecycle object. That object is
 * looked up by product id in a shared factory and, failing that, by module id. It is cached in
 * moduleFactory and reused by getInterval, onModuleBind, stopConfig and release. onModuleScan
 * resolves it again on every call, while onModuleBind resolves it only while the field is still
 * null. Integer results report the outcome: the module's own result on success, 3 when no module
 * matches, 1 for a missing bean or module.
 */
package com.calsalio.bind.sdk;

import android.app.Activity;

import com.calsalio.bind.sdk.callback.IModuleConfigSDK;
import com.calsalio.module.bean.ModuleBean;

import module.core.BleModuleFactory;
import module.core.ModuleHolder;
import lib.sdk.module.callback.ModuleCallback;
import lib.sdk.module.callback.ModuleEvent;
import module.base.BaseModule;
import module.base.ModuleLifecycle;
import lib.sdk.module.log.ModuleLogger;

/**
 * 配网SDK
 */
public class ModuleConfigSDK implements IModuleConfigSDK {

    /**
     * 创建不同的模块对象
     */
    private int createModule(ModuleBean moduleBean) {
        // Resolution happens only while nothing is cached, so once a module is stored, later beans
        // with other ids still get that first module here.
        if (moduleFactory == null) {
            getFactory(moduleBean);
        }

        if (moduleFactory != null) {
            if (moduleFactory instanceof BaseModule) {
                BaseModule baseModule = (BaseModule) moduleFactory;
            }
            // 0 means a module is ready; 3 means no module matched, and onModuleBind passes that 3
            // straight back to its caller.
            return 0;
        } else {
            ModuleLogger.log("uu.>>>>>>no found module,moduleId is " + moduleBean.getModuleId());
        }
        return 3;
    }

    private void getFactory(ModuleBean moduleBean) {
        if (ModuleHolder.instance == null){
            // Double-checked on the factory class lock so that threads arriving together on the
            // first call build the shared BleModuleFactory once.
            synchronized (BleModuleFactory.class) {
                if(ModuleHolder.instance == null) {
                    ModuleHolder.instance = new BleModuleFactory();
                }
            }
        }

        // The product id lookup takes priority and the module id lookup is the fallback;
        // moduleFactory can still end up null if both miss.
        ModuleLifecycle tempModuleFactory = (ModuleLifecycle) ModuleHolder.instance.getModule(moduleBean.getProductId());
        if (tempModuleFactory != null){
            moduleFactory = tempModuleFactory;
        }else{
            moduleFactory = (ModuleLifecycle) BleModuleFactory.getInstance().getModule(moduleBean.getModuleId());
        }
    }

    private ModuleLifecycle moduleFactory;


    @Override
    public int getInterval() {
        // Reports 0 until a bind or scan call has resolved a module.
        if (moduleFactory != null) {
            return moduleFactory.getInterval();
        }
        return 0;
    }


    @Override
    public int onModuleBind(ModuleBean moduleBean, ModuleEvent moduleEvent) {
        int code = createModule(moduleBean);
        if (code == 3) {
            return code;
        }

        if (moduleFactory != null) {
            if (moduleBean != null) {
               return moduleFactory.handleEvent(moduleBean,moduleEvent);
            }
        } else {
            return 1;
        }

        return 2;
    }


    /**
     * 初始扫描
     */
    @Override
    public int onModuleScan(Activity activity, ModuleBean moduleBean, ModuleCallback moduleCallback) {
        if (moduleBean != null) {
            getFactory(moduleBean);
            if (moduleFactory != null) {
                if (moduleFactory instanceof BaseModule) {
                    BaseModule baseModule = (BaseModule) moduleFactory;
                }
                // The module's initialize result is returned to the caller unchanged.
                return moduleFactory.initialize(activity,moduleBean,moduleCallback);
            } else {
                ModuleLogger.log("uu.>>>>>>no found module,moduleId is " + moduleBean.getModuleId());
                return 3;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void stopConfig() {
        if(moduleFactory!=null){
            moduleFactory.stop();
        }
    }

    @Override
    public void release() {
        // Makes the same stop call as stopConfig and keeps the cached module, so a later bind
        // reuses it.
        if(moduleFactory!=null){
            moduleFactory.stop();
        }
    }

}
