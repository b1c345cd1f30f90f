/*
 * Emits the current WifiInfo to a single subscriber. On API 31 and later it registers a network
 * callback that emits later and unregisters itself. Earlier versions emit getConnectionInfo at
 * once, or null when there is no WifiManager.
 */
package app.wifi.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;

import rx.Single;
import rx.SingleSubscriber;

public final class WifiInfoOnSubscribe implements Single.OnSubscribe {
    public final Context context;

    public WifiInfoOnSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public final void call(Object obj) {
        SingleSubscriber subscriber = (SingleSubscriber) obj;
        if (Build.VERSION.SDK_INT >= 31) {
            // Android 12 起通过网络回调获取当前 Wi-Fi 信息
            NetworkRequest request = new NetworkRequest.Builder().addTransportType(1).build();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService("connectivity");
            manager.registerNetworkCallback(request, new WifiNetworkCallback(1, subscriber, manager));
            // Returns without emitting; the result arrives when the callback first sees a
            // capabilities change.
            return;
        }

        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        subscriber.onSuccess(wifiManager == null ? null : wifiManager.getConnectionInfo());
    }
}
