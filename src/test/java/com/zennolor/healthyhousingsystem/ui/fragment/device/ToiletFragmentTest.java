/*
 * Signs in, seeds the fake cloud with one toilet bound to the home and a reported status, and
 * drives the real start screen through the device tab to the toilet page. It checks the first
 * row's name, taps the row to open the toilet web screen, then calls the page's JavaScript bridge
 * directly. The status reaches the page as a javascript: URL loaded into the web view, which the
 * test polls for.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.TortevoWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.adapter.DeviceListAdapter.DeviceListViewHolder;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import cloud.HealthCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class ToiletFragmentTest {

    /** The toilet page lists the home's toilet; its row opens the toilet web page, whose bridge answers the toilet's state. */
    @Test
    public void toiletRowOpensItsWebPageWhichGetsTheToiletState() throws Exception {
        Session session = Session.signIn();
        // Deriving the id from the account's usrId gives each signed-in account its own toilet id.
        String toiletId = "TT" + session.account.usrId;
        // Holding the lock on CloudServer.state keeps other code that locks it from seeing the
        // toilet added but not yet bound, or bound without its status.
        synchronized (CloudServer.state) {
            DeviceCalls.addElectronics(session.account, toiletId, "Toilet 1F", DeviceCalls.TORTEVO, "CH2483");
            DeviceCalls.bindOwnedToHome(session.home, session.account, toiletId);
            // "E07" is the marker that the final assertion looks for inside the callback URL.
            HealthCalls.setTortevoStatus(toiletId, 1, "E07");
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.tabLayout != null);
        start.deviceFragment.tabLayout.getTabAt(2).select();
        // The toilet fragment and its first row do not exist as soon as tab 2 is selected, so the
        // test polls until both are there before reading the row.
        DeviceSession.await(() -> start.deviceFragment.toiletFragment != null
                && start.deviceFragment.toiletFragment.toiletList.findViewHolderForAdapterPosition(0) != null);
        DeviceListViewHolder row = (DeviceListViewHolder) start.deviceFragment.toiletFragment.toiletList.findViewHolderForAdapterPosition(0);
        assertEquals("Toilet 1F", row.nameView.getText().toString());
        AppHost.screenshot(start, "devices-toilet");

        AppHost.tap(row.itemView);
        TortevoWebViewActivity web = (TortevoWebViewActivity) AppHost.next();
        assertEquals("file:///android_asset/tortevo/index.html", shadowOf(web.webView).getLastLoadedUrl());

        // The page's "Status" button.
        web.jsBridge.getTortevoStatus();

        // The bridge answers asynchronously, so the test polls the last loaded URL; String.valueOf
        // turns a null URL into text so startsWith cannot throw.
        assertTrue(AppHost.waitFor(() -> String.valueOf(shadowOf(web.webView).getLastLoadedUrl()).startsWith("javascript:getStatusCallBack(")));
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("E07"));
    }
}
