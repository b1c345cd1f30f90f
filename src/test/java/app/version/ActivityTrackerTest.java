/*
 * Follows the app's front and background handling through one screen's lifecycle, after resetting
 * the repository and application flags to those of a fresh process on Wi-Fi. Building
 * AboutActivity brings the app to the front, which must report the home's devices, ask for version
 * info, show the sleep feedback dialog and start gateway polling. Stopping the screen while the
 * app's task is still listed sends it to the background, where it goes offline and polling stops.
 * Restarting reports again and restarts polling but skips the daily sleep check, and the finally
 * block restores the time zone and shared state.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.my.AboutActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Collections;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.data2.LightGatewayManager;
import app.data2.RequestTimeouts;
import testsupport.AppHost;
import testsupport.CloudCalls;
import testsupport.AppTestRunner;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class ActivityTrackerTest {

    /**
     * A screen of the app coming to the front reports the home's devices, checks the version in the background and,
     * once a day, finds the user's pleasant sleep still learning (a feedback dialog); going to the background stops the
     * gateway polling that the front started, and the next return reports again.
     */
    @Test
    public void frontAndBackground() {
        TimeZone zone = TimeZone.getDefault();
        // daytime where the phone is, whatever the hour of the run: the daily check runs from 05:00 to 19:59
        int offset = Math.floorMod(12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour() + 11, 24) - 11;
        // %+03d writes a sign and two digits, giving forms like GMT+09:00 or GMT-08:00 that
        // TimeZone.getTimeZone accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
        try {
            Session session = Session.signIn();
            // Seeds the pleasant-sleep scene named Night rest, the text the feedback dialog must
            // later show.
            new SmartHome(session).sleepScene("Night rest", "SENSOR-A2", "UNIT-A2", 2);
            // a new process on Wi-Fi in which no screen was ever shown
            Repository repository = Repository.getInstance();
            LightGatewayManager gateways = (LightGatewayManager) repository.lightingPresenter;
            // Polling is stopped first, so the later pollTimer checks show only what the front and
            // background handling did.
            gateways.stopPolling();
            repository.online = false;
            repository.wifiConnected = true;
            repository.mobileConnected = false;
            // Zero activities and not in front make the first screen count as the app coming to
            // the front.
            MyApplication.activityCount = 0;
            MyApplication.isForeground = false;
            // Clearing the dialog field means the wait below can only see a dialog shown during
            // this run.
            AlertDialogUtil.getInstance().dialog = null;
            // With OpenTime removed the daily check has not run yet, so the first front must run
            // it.
            DataManager.instance.preferences.edit().remove("OpenTime").commit();
            // Counts taken before the screen opens; later waits ask for one and then two more
            // calls.
            int reports = CloudCalls.count("uptBindHomeDevStatus");
            int versions = CloudCalls.count("getVersionInfo");
            int sleeps = CloudCalls.count("getPleasantSleepList");

            ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
            assertTrue(CloudCalls.waitForCall("uptBindHomeDevStatus", reports + 1));
            // The report must name the signed-in session's home.
            assertEquals(session.home.homeId, CloudCalls.last("uptBindHomeDevStatus").get("homeId").getAsString());
            assertTrue(CloudCalls.waitForCall("getVersionInfo", versions + 1));
            assertTrue("no sleep feedback dialog", AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null
                    && AlertDialogUtil.getInstance().dialog.isShowing()));
            assertNotNull(SmartHome.findText(AlertDialogUtil.getInstance().dialog.getWindow().getDecorView(), "Night rest"));
            assertNotNull("polling not started", gateways.pollTimer);

            // home pressed: the app's task stays, so this is the background, not an exit
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            // The app's own task, topped by AboutActivity, stays listed, which the app reads as
            // going to the background rather than exiting.
            task.topActivity = task.baseActivity = new ComponentName(RuntimeEnvironment.getApplication(), AboutActivity.class);
            shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(task));
            // No destroy: the same screen is restarted below.
            screen.pause().stop();
            assertFalse(repository.online);
            assertNull("polling not stopped", gateways.pollTimer);

            screen.start().resume();
            assertTrue(CloudCalls.waitForCall("uptBindHomeDevStatus", reports + 2));
            assertNotNull(gateways.pollTimer);
            // Exactly one more sleep-list call across both fronts shows the second front skipped
            // the daily check.
            assertEquals("the sleep check runs once a day", sleeps + 1, CloudCalls.count("getPleasantSleepList"));
        } finally {
            // Restored first, so the rest of the cleanup and later tests run in the machine's own
            // zone.
            TimeZone.setDefault(zone);
            // as the other tests find the app: in front, not on Wi-Fi, no request left waiting
            Repository.getInstance().wifiConnected = false;
            ((LightGatewayManager) Repository.getInstance().lightingPresenter).stopPolling();
            // Pending request timeouts are dropped so none of them fires during a later test.
            RequestTimeouts.timeoutModels.clear();
            // the dialogs the app brought up stay open on the shared util: later tests start without them
            AlertDialogUtil util = AlertDialogUtil.getInstance();
            // Both shared dialog fields are closed, and null ones are skipped.
            for (android.app.Dialog dialog : new android.app.Dialog[] {util.dialog, util.tipDialog}) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            MyApplication.isForeground = false;
        }
    }
}
