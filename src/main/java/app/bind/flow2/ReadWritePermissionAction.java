/*
 * Handles the result of a read/write permission request. When it is granted, the current Wi-Fi
 * network is read and passed to the success callback; when it is refused, an exception goes to the
 * failure callback. On the SSID path the subscription is registered in the shared
 * BindSubscriptions, so unsubscribeAll can cancel it with the rest of the flow.
 */
package app.bind.flow2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.calsalio.basic.AppDelegate;
import com.calsalio.log.Logc;

import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.wifi.network.WifiInfoOnSubscribe;

public class ReadWritePermissionAction implements Action1<Boolean> {

    public final BindSubscriptions holder;
    public final Activity activity;
    /**
     * These are raw Action1 callbacks: onSuccess receives what the read produces, and onFailure
     * receives an Exception.
     */
    public final Action1 onSuccess;
    public final Action1 onFailure;

    public ReadWritePermissionAction(BindSubscriptions holder, Activity activity, Action1 onSuccess, Action1 onFailure) {
        this.holder = holder;
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void call(Boolean granted) {
        // One read starts here, so one result is delivered: from API 31 the Wi-Fi info, which
        // arrives through a network callback and is delivered on the main thread; before that the
        // SSID query.
        if (granted) {
            Logc.h("@@@@@@@@@@@@@:权限申请成功");
            Context appContext = AppDelegate.getAppContext();
            if (Build.VERSION.SDK_INT >= 31) {
                Single.create(new WifiInfoOnSubscribe(appContext)).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WifiInfoCallback(holder, onFailure, onSuccess));
                return;
            }
            // 读取当前ssid并查询对应的wifi信息
            Subscription subscription = Observable.create(new SsidOnSubscribe(holder))
                    .subscribe(new SsidQueryAction(holder, onFailure, activity, onSuccess));
            // Adding the subscription lets holder.unsubscribeAll cancel the SSID read and query
            // together with the rest of the flow.
            holder.subscriptions.add(subscription);
        } else {
            Logc.d("@@@@@@@@@@@@@:权限申请失败");
            // A refusal never touches Wi-Fi state; only the failure callback runs.
            onFailure.call(new Exception("write and read permission died"));
        }
    }

}
