package app.bind.flow2;

import android.app.Activity;
import android.content.Context;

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
        // Two independent reads start here: Wi-Fi info delivered on the main thread, and the SSID
        // query.
        if (granted) {
            Logc.h("@@@@@@@@@@@@@:权限申请成功");
            Context appContext = AppDelegate.getAppContext();
            Single.create(new WifiInfoOnSubscribe(appContext)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WifiInfoCallback(holder, onFailure, onSuccess));
            // 读取当前ssid并查询对应的wifi信息
            Subscription subscription = Observable.create(new SsidOnSubscribe(holder))
                    .subscribe(new SsidQueryAction(holder, onFailure, activity, onSuccess));
            // Only the SSID query is tracked, so unsubscribeAll cancels it but not the Wi-Fi info
            // read.
            holder.subscriptions.add(subscription);
        } else {
            Logc.d("@@@@@@@@@@@@@:权限申请失败");
            // On denial only onFailure runs, and onSuccess is never called.
            onFailure.call(new Exception("write and read permission died"));
        }
    }

}
