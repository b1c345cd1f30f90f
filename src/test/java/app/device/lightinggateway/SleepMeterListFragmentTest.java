package app.device.lightinggateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;

import android.app.Activity;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.adapter.SleepMeterAdapter.SleepMeterViewHolder;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepMeterListFragmentTest {

    /** A sleep sensor bound to the user (as the vendor's Wi-Fi bind leaves it) and to the user's home. */
    public static String seedSleepSensor(Session session, String name) {
        // The id is built from the account id, so each account gets its own sensor id and seeding
        // twice for one account reuses it.
        String deviceId = "SS" + session.account.usrId;
        // Holding the monitor of CloudServer.state keeps the bind from interleaving with other
        // code that locks the same object while it changes the cloud state.
        synchronized (CloudServer.state) {
            DeviceCalls.bindSleepSensor(session.home, session.account, deviceId, name);
        }
        return deviceId;
    }

    /** Opens the sleep-meter page and waits until it lists that sensor (the list holder outlives a test). */
    public static SleepMeterListFragment openSleepPage(StartActivity start, String sensor) {
        // Taps a view by its raw resource id; the device fragment and its tab layout are then
        // awaited.
        AppHost.tap(start.findViewById(2131297378));
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.tabLayout != null);
        // Index 3 selects the fourth tab, the page held as fourthTabFragment.
        start.deviceFragment.tabLayout.getTabAt(3).select();
        // Requiring exactly one meter with the seeded id keeps a list left over from an earlier
        // test from passing, and the laid-out row at position 0 lets callers read its holder at
        // once.
        DeviceSession.await(() -> start.deviceFragment.fourthTabFragment != null
                && start.deviceFragment.fourthTabFragment.adapter != null
                && start.deviceFragment.fourthTabFragment.adapter.sleepMeters.size() == 1
                && sensor.equals(start.deviceFragment.fourthTabFragment.adapter.sleepMeters.get(0).deviceId)
                && start.deviceFragment.fourthTabFragment.sleepRecyclerView.findViewHolderForAdapterPosition(0) != null);
        return start.deviceFragment.fourthTabFragment;
    }

    /** The sleep-meter page lists the home's sleep sensor under its name, marked as the user's own. */
    @Test
    public void sleepPageListsTheUsersSensor() throws Exception {
        Session session = Session.signIn();
        String sensor = seedSleepSensor(session, "Bedroom");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SleepMeterListFragment page = openSleepPage(start, sensor);

        DeviceSession.await(() -> page.sleepRecyclerView.findViewHolderForAdapterPosition(0) != null);
        SleepMeterViewHolder row = (SleepMeterViewHolder) page.sleepRecyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Bedroom", row.nameText.getText().toString());
        // The subtitle must equal an app string resource, looked up through the activity so it
        // follows the active locale.
        assertEquals(start.getString(2131755486), row.subtitleText.getText().toString());
        // Any number of list calls above zero passes, so the page loading the list more than once
        // does not break the test.
        assertTrue(CloudCalls.count("getSleepSensorList") > 0);
        AppHost.screenshot(start, "devices-sleep-meters");
    }

    /** A user holds at most one sleep sensor: with one, "bind a sleep sensor" explains that and asks the cloud nothing. */
    @Test
    public void aSecondSleepSensorIsRefused() throws Exception {
        Session session = Session.signIn();
        String sensor = seedSleepSensor(session, "Bedroom");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        SleepMeterListFragment page = openSleepPage(start, sensor);
        AppHost.tap(page.addButton);
        SelectSettingSleepingMeterActivity settings = (SelectSettingSleepingMeterActivity) AppHost.next();
        // The settings screen loads the meter asynchronously; waiting until it is the user's own
        // makes sure the one-sensor rule applies before bind is tapped.
        DeviceSession.await(() -> settings.sleepMeter != null && settings.sleepMeter.isMy());
        // An unchanged open-id count after the tap shows the bind stopped before reaching the
        // cloud.
        long before = CloudCalls.count("getOpenID");

        AppHost.tap(settings.sleepMeterBind);

        // The dialog is the only visible sign of the refusal, so the test waits for it to show.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, CloudCalls.count("getOpenID"));
    }
}
