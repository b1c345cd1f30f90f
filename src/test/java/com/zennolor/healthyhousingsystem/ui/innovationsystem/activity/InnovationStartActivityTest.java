package com.zennolor.healthyhousingsystem.ui.innovationsystem.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.innovation.support.InnovationStatusHandler;
import cloud.DeviceCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class InnovationStartActivityTest {
    static final String UNIT = "INNO0000120001";

    /**
     * S12: opening a unit reads its status and then its air conditioners' names, and hands on to the unit's home screen.
     * (The home screen itself is not brought up here: its sun view animates without end and the host's looper never idles.)
     */
    @Test
    public void unitStatusAndNamesLeadToItsHomeScreen() {
        SmartHome home = SmartHome.signIn();
        unit(home);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InnovationStartActivity.class)
                .putExtra("device_id", UNIT).putExtra("device_name", "Air unit");
        InnovationStartActivity start = Robolectric.buildActivity(InnovationStartActivity.class, intent).setup().get();
        assertTrue(SmartHome.waitForCall("getInnovationStatus", 1));
        assertEquals(UNIT, SmartHome.lastParams("getInnovationStatus").get("deviceId").getAsString());
        assertTrue(SmartHome.waitForCall("getInnovationName", 1));
        Intent[] next = new Intent[1];
        assertTrue(AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(InnovationHomeActivity.class.getName())));
        assertTrue(start.isFinishing());
    }

    /**
     * Changes less than 1 s apart go out as one setInnovationStatus; a change after that starts a new request in which
     * the earlier fields are back to "leave as it is" (3), so the unit keeps what it was sent before.
     */
    @Test
    public void changesWithinOneSecondAreSentTogether() {
        SmartHome home = SmartHome.signIn();
        unit(home);
        int before = SmartHome.calls("setInnovationStatus").size();
        InnovationStatusHandler handler = new InnovationStatusHandler(null, UNIT);

        handler.cacheValue("vwcS", 1, 80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        handler.cacheValue("vwcW", 2, 80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        SmartHome.settle(300);
        assertEquals(before, SmartHome.calls("setInnovationStatus").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(SmartHome.waitForCall("setInnovationStatus", before + 1));
        JsonObject first = SmartHome.lastParams("setInnovationStatus");
        assertEquals(1, first.get("vwcS").getAsInt());
        assertEquals(2, first.get("vwcW").getAsInt());

        handler.cacheValue("vwcM", 2, 80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(SmartHome.waitForCall("setInnovationStatus", before + 2));
        JsonObject second = SmartHome.lastParams("setInnovationStatus");
        assertEquals(2, second.get("vwcM").getAsInt());
        assertEquals(3, second.get("vwcS").getAsInt());
        assertEquals(before + 2, SmartHome.calls("setInnovationStatus").size());
        JsonObject status = home.row("devices", "deviceId", UNIT).getAsJsonObject("status");
        assertEquals(1, status.get("vwcS").getAsInt());
        assertEquals(2, status.get("vwcW").getAsInt());
        assertEquals(2, status.get("vwcM").getAsInt());
    }

    /** A bound fresh-air unit that has reported its status, with air conditioner 1 named. */
    static JsonObject unit(SmartHome home) {
        JsonObject unit = SmartHome.newDevice(UNIT, "Air unit", DeviceCalls.INNOVATION);
        JsonObject status = SmartHome.unitStatus();
        status.addProperty("vwcS", 0);
        status.addProperty("acS1", 1);
        status.addProperty("acTe1", 24);
        status.addProperty("tAS1", 1);
        unit.add("status", status);
        JsonObject ac = new JsonObject();
        ac.addProperty("airConditioningId", 1);
        ac.addProperty("airConditioningName", "Living AC");
        com.google.gson.JsonArray acs = new com.google.gson.JsonArray();
        acs.add(ac);
        unit.add("airConditioners", acs);
        home.add("devices", unit);
        return unit;
    }
}
