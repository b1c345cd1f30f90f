/*
 * Emits the current SSID once, read on the subscribing thread when subscribed. It never calls
 * onCompleted or onError, and the holder argument is ignored.
 */
package app.bind.flow2;

import com.calsalio.basic.AppDelegate;

import rx.Observable;
import rx.Subscriber;

import app.wifi.network.WifiUtils;

public class SsidOnSubscribe implements Observable.OnSubscribe<String> {

    public SsidOnSubscribe(BindSubscriptions holder) {
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onNext(WifiUtils.getCurrentSsid(AppDelegate.getAppContext()));
    }

}
