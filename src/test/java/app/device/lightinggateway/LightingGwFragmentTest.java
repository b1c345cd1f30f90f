/*
 * Drives a guest through adding a lighting gateway found on the LAN and running one of its scenes,
 * end to end through the app's screens and against a local gateway stub. DeviceSession switches to
 * guest and joins Wi-Fi before StartActivity is built, so the guest page starts with no known
 * gateways and polling can then find the stub. The test checks two things: the stub's received
 * requests must include a scene command, and the cloud counters for binding and running scenes
 * must not move. The row helper finds a shown scene row by its name.
 */
package app.device.lightinggateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegister;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegisterSuccess;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.device.adapter.LightingSceneAdapter.SceneViewHolder;
import app.ui.fragment.support.DeviceSession;
import devices.LightingGatewayStub;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class LightingGwFragmentTest {

    /** A guest adds the gateway that DNS-SD finds on the LAN; the guest page lists its scenes from the gateway and runs one there (/ControlBodySts), neither bound nor run through the cloud. */
    @Test
    public void guestAddsTheLanGatewayAndRunsASceneOnIt() throws Exception {
        System.setProperty("gateway.aes", "0123456789012345");
        // The nanoTime suffix gives each run its own gateway name, and try-with-resources closes
        // the stub even when an assertion fails.
        try (LightingGatewayStub gateway = LightingGatewayStub.start("GW" + System.nanoTime())) {
            gateway.addScene(1, "Relax").addScene(2, "Dinner");
            DeviceSession.guest();
            // The baseline is taken after guest() and before any screen opens, so the final
            // equality counts only cloud calls this flow makes.
            long cloudCalls = CloudCalls.count("lightGWBinding") + CloudCalls.count("executScene");
            DeviceSession.onWifi();
            Intent asGuest = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("isGuest", true);
            ActivityController<StartActivity> host = Robolectric.buildActivity(StartActivity.class, asGuest).setup();
            StartActivity start = host.get();
            // The guest fragment and its add button appear asynchronously after setup, so the test
            // waits for the whole chain rather than reading the fields at once.
            DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.guestFragment != null
                    && start.deviceFragment.guestFragment.addButton != null);
            LightingGwFragment page = start.deviceFragment.guestFragment;

            AppHost.tap(page.addButton);
            SelectSettingLightingGwActivity settings = (SelectSettingLightingGwActivity) AppHost.next();
            AppHost.tap(settings.lightingGwRegister);
            LightingGateWayRegister register = (LightingGateWayRegister) AppHost.next();
            AppHost.tap(register.radioButton);
            AppHost.tap(register.btnNext);
            // The message carries the stub's received requests, so a failed registration shows
            // what the gateway got.
            Activity done = AppHost.next();
            assertTrue(done + " " + gateway.received(), done instanceof LightingGateWayRegisterSuccess);
            // The default is true, so this fails both when the extra reports a cloud registration
            // and when the extra is missing.
            assertFalse(done.getIntent().getBooleanExtra("cloudRegistered", true));
            AppHost.tap(((LightingGateWayRegisterSuccess) done).registerSuccess);
            // Back on the guest page.
            host.pause().resume();

            // The rows light up once the gateway's polling has found it on the LAN.
            DeviceSession.await(() -> row(page, "Dinner") != null && row(page, "Dinner").sceneContainer.isClickable(),
                    () -> gateway.received() + " " + DeviceSession.texts(page.gwRecyclerView) + " title " + page.titleText.getText()
                            + " selected " + page.selectedDeviceId + " search " + page.gwAdapter.searchState);
            AppHost.screenshot(start, "devices-guest-lighting");
            // The wait above needs the row to exist and also to be clickable, which comes later
            // than the listing; its failure message adds the stub's requests, the page texts, the
            // title, the selected id and the search state.
            SceneViewHolder dinner = row(page, "Dinner");
            AppHost.tap(dinner.sceneContainer);

            // The scene command goes out asynchronously after the tap, so the test first waits for
            // the request path and only then checks its body.
            DeviceSession.await(() -> gateway.received().stream().anyMatch(r -> r.path.equals("/ControlBodySts")),
                    () -> String.valueOf(gateway.received()));
            assertTrue(gateway.received().stream().filter(r -> r.path.equals("/ControlBodySts")).anyMatch(r -> r.body.contains("scene")));
            assertEquals(cloudCalls, CloudCalls.count("lightGWBinding") + CloudCalls.count("executScene"));
        }
    }

    /** The shown scene row of that name, or null. */
    private static SceneViewHolder row(LightingGwFragment page, String name) {
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, so only
        // rows on screen can match, and the first row whose text equals the name exactly is
        // returned.
        for (int i = 0; i < page.gwAdapter.getItemCount(); i++) {
            SceneViewHolder row = (SceneViewHolder) page.gwRecyclerView.findViewHolderForAdapterPosition(i);
            if (row != null && name.equals(row.sceneNameText.getText().toString())) {
                return row;
            }
        }
        return null;
    }
}
