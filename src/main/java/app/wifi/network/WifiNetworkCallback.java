/*
 * Delivers the first capability change it sees to the subscriber as a WifiInfo, then unregisters
 * itself from the ConnectivityManager it was given.
 */
package app.wifi.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiInfo;
import android.util.Log;

import rx.SingleSubscriber;

public class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final SingleSubscriber subscriber;
    public final ConnectivityManager manager;

    public WifiNetworkCallback(int flags, SingleSubscriber subscriber, ConnectivityManager manager) {
        super(flags);
        this.subscriber = subscriber;
        this.manager = manager;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // A null transport info is passed on as a null result.
        WifiInfo wifiInfo = (WifiInfo) networkCapabilities.getTransportInfo();
        Log.i("ytTest", "onCapabilitiesChanged:" + wifiInfo);
        subscriber.onSuccess(wifiInfo);
        // Unregistering follows the emission, so the subscriber gets its value before the callback
        // is removed.
        manager.unregisterNetworkCallback(this);
    }
}
