/*
 * Tests for the integrated-scene page. Scenes are written straight into the SmartHome's
 * integrations table and the start screen is opened. A tap on a scene row must reach the air unit
 * as a recorded setInnovationStatus. It must also reach the light scene, either as a cloud
 * executScene or, when a LightingGatewayStub is registered from this phone, as a LAN
 * /ControlBodySts request. light and addScene build the action JSON the scenes hold, and
 * waitForText polls an activity for a row by its text.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegisterSuccess;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingGateWayRegisterTest;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import app.ui.fragment.support.DeviceSession;
import cloud.DeviceCalls;
import devices.LightingGatewayStub;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class IntegratedFragmentTest {

    /**
     * Page 0 lists the home's integrated scenes; a tap runs the scene's air unit through setInnovationStatus
     * and its light scene through the gateway (not registered on this phone: POST executScene).
     */
    @Test
    public void tapOnSceneRunsItsAirUnitAndLight() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        home.unit("UNIT31", 1, "Living AC");
        // The gateway is bound with two scenes in its sceneList; the light action added below
        // picks scene 2, which is what the executed list must show afterwards.
        String gateway = DeviceCalls.bindGateway(home.session.home, home.session.account, "c3d4e5f6a7",
                "{\"sceneList\":[{\"mId\":1,\"name\":\"Wake\"},{\"mId\":2,\"name\":\"Read\"}]}");
        JsonObject scene = addScene(home, "Evening", "UNIT31");
        // addScene has already stored the scene with only the air-unit action; the stored row is
        // removed by integrationId and the extended object is added again, so the table ends up
        // with both actions.
        home.remove("integrations", "integrationId", scene.get("integrationId").getAsString());
        scene.getAsJsonArray("actionSettingList").add(light(gateway, 2));
        home.add("integrations", scene);

        StartActivity start = home.start();
        // Waiting for the scene list to be fetched comes before looking for the row, since the row
        // can only appear after that call.
        assertTrue(CloudCalls.waitForCall("getIntegrationList", 1));
        TextView row = waitForText(start, "Evening");
        assertNotNull("scene row", row);
        AppHost.screenshot(start, "s3-integrated-list");

        // The tap targets the item_container found near the name text rather than the TextView
        // itself.
        AppHost.tap(SmartHome.near(row, R.id.item_container));
        assertTrue(CloudCalls.waitForCall("setInnovationStatus", 1));
        JsonObject sent = CloudCalls.last("setInnovationStatus");
        assertEquals("UNIT31", sent.get("deviceId").getAsString());
        assertEquals(home.session.home.homeId, sent.get("homeId").getAsString());
        assertTrue(CloudCalls.waitForCall("executScene", 1));
        // The gateway's device JSON in the fake cloud records the scenes executScene ran; "[2]"
        // means scene 2 ran exactly once and scene 1 never.
        JsonObject run = JsonParser.parseString(DeviceCalls.deviceJson(home.session.home, gateway)).getAsJsonObject();
        assertEquals("[2]", run.getAsJsonArray("executed").toString());
        assertTrue(AppHost.waitFor(() -> ShadowToast.getLatestToast() != null));
        // The toast text is read from its own toast_tv_message view and compared with string
        // CS107.
        assertEquals(start.getString(R.string.CS107),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv_message)).getText().toString());
    }

    /** With the gateway registered from this phone and on the LAN, the scene's light goes to the gateway (/ControlBodySts), not to the cloud. */
    @Test
    public void lightOfSceneRunsOnTheLanGateway() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // The gateway.aes property is set before the stub starts and before registration, so both
        // already see it.
        System.setProperty("gateway.aes", "0123456789012345");
        // try-with-resources closes the stub even when an assertion fails; the nanoTime suffix
        // gives each run a distinct gateway id.
        try (LightingGatewayStub gateway = LightingGatewayStub.start("GW" + System.nanoTime())) {
            gateway.addScene(1, "Relax").addScene(2, "Dinner");
            // Registration runs the register flow against the stub and must end on the success
            // screen; the LAN path checked below depends on it.
            assertTrue(LightingGateWayRegisterTest.register() instanceof LightingGateWayRegisterSuccess);
            JsonObject scene = new JsonObject();
            // One past the current table size, the same id rule addScene uses.
            scene.addProperty("integrationId", home.table("integrations").size() + 1);
            scene.addProperty("integrationName", "Dinner time");
            scene.add("actionSettingList", new JsonArray());
            // The lighting device is looked up by type in the home, and index 0 is taken as the
            // gateway just registered.
            scene.getAsJsonArray("actionSettingList").add(light(DeviceCalls.deviceIds(home.session.home, DeviceCalls.LIGHTING).get(0), 2));
            home.add("integrations", scene);
            // Counting executScene before the tap lets the last assertion prove that no cloud run
            // was added.
            int cloudRuns = CloudCalls.count("executScene");

            StartActivity start = home.start();
            TextView row = waitForText(start, "Dinner time");
            // Before the tap the stub has had no control request, so any /ControlBodySts seen
            // later comes from the scene tap.
            assertTrue(gateway.received().stream().noneMatch(r -> r.path.equals("/ControlBodySts")));
            AppHost.tap(SmartHome.near(row, R.id.item_container));
            // The second lambda builds the failure message from the stub's requests and the cloud
            // call paths.
            DeviceSession.await(() -> gateway.received().stream().anyMatch(r -> r.path.equals("/ControlBodySts") && r.body.contains("scene")),
                    () -> gateway.received() + " " + CloudCalls.paths());
            assertEquals(cloudRuns, CloudCalls.count("executScene"));
        }
    }

    /** A light action of an integrated scene: that scene of the gateway. */
    static JsonObject light(String gatewayId, int sceneId) {
        JsonObject light = new JsonObject();
        light.addProperty("deviceId", gatewayId);
        // lanvaTecList is a one-element array holding the scene id; sceneId 2 gives
        // [{"sceneId":2}].
        light.add("lanvaTecList", JsonParser.parseString("[{\"sceneId\":" + sceneId + "}]"));
        JsonObject action = new JsonObject();
        // deviceType 1 goes with lightSettingInfo here, while addScene pairs deviceType 2 with
        // innovationSettingInfo.
        action.addProperty("deviceType", 1);
        action.add("lightSettingInfo", light);
        return action;
    }

    /** An integrated scene as addIntegration keeps it: the unit's fresh air on, air conditioner 1 on at 24 degrees. */
    public static JsonObject addScene(SmartHome home, String name, String unitId) throws Exception {
        JsonObject ac = new JsonObject();
        ac.addProperty("airConditioningId", 1);
        ac.addProperty("airConditioningActionStatus", 1);
        ac.addProperty("airConditioningTemperatureSetting", 24);
        JsonArray acs = new JsonArray();
        acs.add(ac);
        JsonObject unit = new JsonObject();
        unit.addProperty("deviceId", unitId);
        unit.addProperty("nwActionStatus", 1);
        unit.addProperty("nwOperationMode", 0);
        unit.addProperty("nwAirFlow", 1);
        unit.add("airConditioningList", acs);
        JsonObject action = new JsonObject();
        action.addProperty("deviceType", 2);
        action.add("innovationSettingInfo", unit);
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject scene = new JsonObject();
        // Ids count 1, 2, ... as scenes are added to the table.
        scene.addProperty("integrationId", home.table("integrations").size() + 1);
        scene.addProperty("integrationName", name);
        scene.add("actionSettingList", actions);
        home.add("integrations", scene);
        return scene;
    }

    public static TextView waitForText(android.app.Activity activity, String text) {
        // A one-element array lets the lambda store the found view, since a lambda can only
        // capture effectively final locals; the result is null if the wait runs out, which callers
        // assert against.
        TextView[] found = new TextView[1];
        AppHost.waitFor(() -> (found[0] = SmartHome.findText(activity, text)) != null);
        return found[0];
    }
}
