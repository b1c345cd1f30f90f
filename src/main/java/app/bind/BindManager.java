/*
 * Keeps one process-wide manager that creates a DeviceBindLogic and a BindSubscriptions object on
 * first use and tears them down in release(). After release() the next getter call builds a fresh
 * object. release() stops the logic, detaches its callback, unsubscribes and empties its
 * subscriptions, then drops both references.
 */
package app.bind;

import com.calsalio.bind.logic.sdk.bind.AbstractBindLogic;

import app.bind.flow2.BindSubscriptions;
import app.bind.flow2.DeviceBindLogic;

import java.util.Iterator;
import java.util.List;

import rx.Subscription;

/**
 * 设备绑定管理类
 */
public class BindManager {

    //实例管理类对象
    public static BindManager instance = null;

    public int retryCount;
    /** Cloud the device is told to use: 0 production, 1 pre-release, other test (WifiUtils.buildHeaderByte). */
    public int hostType;

    public DeviceBindLogic bindLogic;
    /**
     * Returns the same DeviceBindLogic until release() nulls the field; the next call after that
     * creates a new one.
     */
    public DeviceBindLogic getBindLogic(){
        if (bindLogic == null){
            bindLogic = new DeviceBindLogic();
        }
        return bindLogic;
    }

    public BindSubscriptions deviceBindLogic;
    public BindSubscriptions getDeviceBindLogic(){
        if (deviceBindLogic == null){
            deviceBindLogic = new BindSubscriptions();
        }
        return deviceBindLogic;
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops a thread that waited on the lock from creating a second one.
     */
    public static BindManager getInstance() {
        if (instance == null) {
            synchronized (BindManager.class) {
                if (instance == null) {
                    instance = new BindManager();
                }
            }
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void release(){
        if (bindLogic != null){
            bindLogic.release();
            AbstractBindLogic baseLogic = bindLogic;
            // Drops the listener reference so the released logic no longer holds it.
            baseLogic.callback = null;
            //取消所有订阅
            List<Subscription> subscriptions = baseLogic.subscriptions;
            if (subscriptions != null && !subscriptions.isEmpty()) {
                // Removing through the iterator empties the list while walking it without a
                // ConcurrentModificationException; each subscription is unsubscribed before it is
                // removed.
                Iterator<Subscription> iterator = baseLogic.subscriptions.iterator();
                while (iterator.hasNext()) {
                    iterator.next().unsubscribe();
                    iterator.remove();
                }
            }
            // Nulling the fields makes the matching getter build a new object on its next call.
            bindLogic = null;
        }

        if (deviceBindLogic != null){
            deviceBindLogic = null;
        }
    }
}
