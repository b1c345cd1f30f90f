/*
 * Tests the lighting page of the device tab against gateways bound straight into the cloud state.
 * seedGateway builds a gateway's system info with numbered scenes and binds it to the home.
 * openLighting opens the device tab and waits, step by step, until the first gateway's scenes are
 * listed and laid out. The tests then read the scene rows, tap a scene and read the gateway's
 * cloud row, or open the gateway settings screen to check the limit of two gateways.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.device.adapter.LightingSceneAdapter.SceneViewHolder;
import app.ui.fragment.support.DeviceSession;
import cloud.CloudServer;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

// The cap test runs last: the gateway list holder outlives a test, and two stale gateways would stand before the next test's one.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(AppTestRunner.class)
public class LightingGatewayFragmentTest {

    /** A gateway bound to the home from another phone, with the scenes its system info names. */
    static String seedGateway(Session session, String hashedDeviceId, String... scenes) throws Exception {
        // Scenes are numbered from 1 in the given order, e.g. "Wake" and "Read" get mId 1 and 2.
        JsonArray sceneList = new JsonArray();
        for (int i = 0; i < scenes.length; i++) {
            JsonObject scene = new JsonObject();
            scene.addProperty("mId", i + 1);
            scene.addProperty("name", scenes[i]);
            sceneList.add(scene);
        }
        JsonObject systemInfo = new JsonObject();
        systemInfo.add("sceneList", sceneList);
        synchronized (CloudServer.state) {
            // Returns the bound gateway's id, which tappingASceneRunsItThroughTheCloud uses to
            // read the device row back.
            return DeviceCalls.bindGateway(session.home, session.account, hashedDeviceId, systemInfo.toString());
        }
    }

    /** Opens the device tab and waits until the first gateway's page lists that many scenes (the list holder outlives a test). */
    public static LightingGatewayFragment openLighting(StartActivity start, int scenes) {
        // Taps the view found by this fixed resource id; the waits below confirm the device tab's
        // lighting page came up.
        AppHost.tap(start.findViewById(2131297378));
        // The three waits go in order: the page and its adapter exist; the adapter's model list
        // holds exactly that many scenes; the row of the last scene is bound. The supplier
        // messages report visibility and sizes on a timeout.
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.lightingFragment != null
                && start.deviceFragment.lightingFragment.adapter1 != null);
        LightingGatewayFragment page = start.deviceFragment.lightingFragment;
        DeviceSession.await(() -> page.adapter1.lightingModels.size() == scenes, () -> "scenes " + page.adapter1.lightingModels.size()
                + " of " + page.lightingGwList + " shown " + page.recyclerView.getVisibility() + "/" + page.recyclerView.getHeight());
        DeviceSession.await(() -> start.deviceFragment != null && start.deviceFragment.lightingFragment != null
                && start.deviceFragment.lightingFragment.adapter1 != null
                && start.deviceFragment.lightingFragment.adapter1.getItemCount() == scenes
                && start.deviceFragment.lightingFragment.recyclerView.findViewHolderForAdapterPosition(scenes - 1) != null,
                () -> "list " + page.recyclerView.getVisibility() + "/" + page.recyclerView.getHeight() + " scroll "
                        + page.nestScrollView1.getVisibility() + "/" + page.nestScrollView1.getHeight() + " empty "
                        + page.emptyLayout.getVisibility() + " " + page.emptyLayout.getText() + " page " + page.isVisible()
                        + " tab " + start.deviceFragment.viewPager.getCurrentItem());
        // Read again from the activity, as the waits above did.
        return start.deviceFragment.lightingFragment;
    }

    /** The lighting page lists the scenes of the home's gateway, named by the cloud (getLightSysName). */
    @Test
    public void lightingPageListsTheGatewayScenes() throws Exception {
        Session session = Session.signIn();
        seedGateway(session, "a1b2c3d4e5", "Relax", "Dinner");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LightingGatewayFragment lighting = openLighting(start, 2);

        DeviceSession.await(() -> DeviceSession.texts(lighting.recyclerView).contains("Dinner"),
                () -> String.valueOf(DeviceSession.texts(lighting.recyclerView)));
        // The scene names on the page must have been asked of the cloud.
        assertTrue(CloudCalls.count("getLightSysName") > 0);
        AppHost.screenshot(start, "devices-lighting-scenes");
    }

    /** A tap on a scene runs it through the cloud (executScene) for a gateway this phone has not registered. */
    @Test
    public void tappingASceneRunsItThroughTheCloud() throws Exception {
        Session session = Session.signIn();
        String gateway = seedGateway(session, "f6e5d4c3b2", "Wake", "Read");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        LightingGatewayFragment lighting = openLighting(start, 2);
        DeviceSession.await(() -> DeviceSession.texts(lighting.recyclerView).contains("Read"),
                () -> String.valueOf(DeviceSession.texts(lighting.recyclerView)));
        // Rows 0 and 1 are searched by their text, so the test does not rely on the order the list
        // draws them in.
        SceneViewHolder read = null;
        for (int i = 0; i < 2; i++) {
            SceneViewHolder row = (SceneViewHolder) lighting.recyclerView.findViewHolderForAdapterPosition(i);
            if ("Read".equals(row.sceneNameText.getText().toString())) {
                read = row;
            }
        }

        AppHost.tap(read.sceneContainer);

        // Waits until the gateway's cloud row records an execution.
        DeviceSession.await(() -> DeviceCalls.deviceJson(session.home, gateway).contains("executed"));
        JsonObject row = JsonParser.parseString(DeviceCalls.deviceJson(session.home, gateway)).getAsJsonObject();
        // 2 is the mId seedGateway gave "Read", the second scene.
        assertEquals(2, row.getAsJsonArray("executed").get(0).getAsInt());
    }

    /** A home holds at most two gateways: with two, "register a gateway" shows lighting_not_two instead of the register screen. */
    @Test
    public void theCapOfTwoGatewaysRefusesAThird() throws Exception {
        Session session = Session.signIn();
        // Two gateways with one scene each, so openLighting waits for a single scene on the first
        // gateway's page.
        seedGateway(session, "0a0b0c0d01", "Relax");
        seedGateway(session, "0a0b0c0d02", "Dinner");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        openLighting(start, 1);
        // The settings screen is built directly, and the test proceeds once it has counted both
        // gateways.
        SelectSettingLightingGwActivity settings = Robolectric.buildActivity(SelectSettingLightingGwActivity.class).setup().get();
        DeviceSession.await(() -> settings.gwCount == 2);
        // Clears earlier started screens, so the final assertNull sees only what the register tap
        // started.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        AppHost.tap(settings.lightingGwRegister);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(com.zennolor.healthyhousingsystem.R.id.tv_message);
        // The dialog's message must be the lighting_not_two string, and no screen may be started.
        assertEquals(settings.getString(com.zennolor.healthyhousingsystem.R.string.lighting_not_two), message.getText().toString());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
