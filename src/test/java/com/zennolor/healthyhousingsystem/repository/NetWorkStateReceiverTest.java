/*
 * Checks how the app reacts to the system connectivity broadcast. announce() sets the active
 * network, presets Repository's wifiConnected to the opposite of the expected result, broadcasts,
 * and waits until the receiver has written the flag. The single test reads LightGatewayManager's
 * pollTimer to see whether polling was started or stopped. It toggles repository.online between
 * the background and foreground cases.
 */
package com.zennolor.healthyhousingsystem.repository;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;

import app.data2.LightGatewayManager;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class NetWorkStateReceiverTest {

    /**
     * While the app is in front, the system's network change to Wi-Fi starts the gateway polling, and a change to
     * mobile data or to no network stops it; in the background Wi-Fi starts nothing.
     */
    @Test
    public void wifiStartsAndOtherNetworksStopGatewayPolling() {
        Repository repository = Repository.getInstance();
        LightGatewayManager gateways = (LightGatewayManager) repository.lightingPresenter;
        // The Repository singleton outlives tests, so the timer and the mobile and online flags
        // are reset before the first broadcast.
        gateways.stopPolling();
        repository.mobileConnected = false;
        repository.online = false;
        assertTrue("wifi not seen", announce(ConnectivityManager.TYPE_WIFI));
        assertNull("polling in the background", gateways.pollTimer);

        repository.online = true;
        announce(ConnectivityManager.TYPE_WIFI);
        assertNotNull("polling not started", gateways.pollTimer);
        assertFalse("mobile data not seen", announce(ConnectivityManager.TYPE_MOBILE));
        assertNull("polling not stopped", gateways.pollTimer);

        announce(ConnectivityManager.TYPE_WIFI);
        assertNotNull(gateways.pollTimer);
        assertFalse(announce(-1));
        assertNull(gateways.pollTimer);
    }

    /** The system switches the active network to this type (-1: none) and tells the app; returns wifiConnected. */
    private static boolean announce(int type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // A type of -1 sets no active network at all (null), which the receiver sees as neither
        // Wi-Fi nor mobile.
        NetworkInfo info = type < 0 ? null : manager.getNetworkInfo(type);
        shadow.setActiveNetworkInfo(info);
        // Preset to the opposite of the expected value, so the wait below can only end after the
        // receiver has written wifiConnected; for -1 it starts true and must turn false.
        Repository.getInstance().wifiConnected = type != ConnectivityManager.TYPE_WIFI;
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppHost.waitFor(() -> Repository.getInstance().wifiConnected == (type == ConnectivityManager.TYPE_WIFI));
        return Repository.getInstance().wifiConnected;
    }
}
