package com.calsalio.bind.sdk.callback;

import android.app.Activity;

import com.calsalio.module.bean.ModuleBean;

import lib.sdk.module.callback.ModuleCallback;
import lib.sdk.module.callback.ModuleEvent;

import java.io.Serializable;

/**
 * 配网SDK接口定义
 */
public interface IModuleConfigSDK extends Serializable {
    /**
     * 配网动作
     *
     * @param moduleBean  模组所需要信息
     * @param moduleEvent 接口回调
     */
    int onModuleBind(ModuleBean moduleBean, ModuleEvent moduleEvent);


    /**
     * 初始扫描
     */
    int onModuleScan(Activity activity, ModuleBean moduleBean, ModuleCallback moduleCallback);

    /**
     * 停止配网回调
     * 停止当前配网的状态回调
     */
    void stopConfig();

    /**
     * 释放资源
     */
    void release();

    /**
     * 获取间隔
     */
    int getInterval();

}
