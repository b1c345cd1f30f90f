/*
 * Shared helper for the smart-tab tests, keyed to one signed-in Session whose home's tables
 * (devices, pleasantSleeps) live in the cloud state behind SmartCalls. Writing goes through add,
 * which device, unit and sleepScene build on; reading goes through table and row, which parse a
 * fresh dump each time. The static helpers work the Robolectric side: they bring up the next
 * started activity, hand a child's result back to the screen below, run the main looper for a
 * while, and search view trees for a shown text or a nearby id.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudState;
import cloud.DeviceCalls;
import cloud.SmartCalls;
import testsupport.AppHost;
import testsupport.Session;

/** Smart-tab tests' home: seeds the stand-in's device and scene tables of a signed-in user's home; the tab host. */
public final class SmartHome {
    /**
     * Every table read or written here belongs to session.home.
     */
    public final Session session;

    public SmartHome(Session session) {
        this.session = session;
    }

    /** Opens the tab host as the login does; it starts on the smart tab. */
    public StartActivity start() {
        // Each call builds a fresh StartActivity, so tests call it twice to open the tab host a
        // second time.
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * The next screen the app started, brought up as the system would; the controller lets a test
     * bring the screen below back to the front afterwards (see back).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> next() {
        // A one-element array lets the lambda store the Intent it finds, since a lambda cannot
        // assign a captured local.
        Intent[] started = new Intent[1];
        // Each getNextStartedActivity call takes one intent off the queue; the waitFor result is
        // not used, and the assert below fails if nothing came.
        AppHost.waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("no screen was started", started[0]);
        try {
            // The activity class is loaded from the intent's component name and cast to the
            // caller's T, unchecked.
            Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            // Built from the started intent so the new screen sees its extras; setup takes it
            // through to resumed.
            return Robolectric.buildActivity(type, started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The child closed: its result (when it was started for one) goes to the screen below, which then resumes. */
    public static void back(ActivityController<? extends Activity> below, Activity child, boolean forResult) {
        // The child must have finished before its result is handed on.
        assertTrue(child + " still open", AppHost.waitFor(child::isFinishing));
        // Pause, then result, then resume follows the platform order in which onActivityResult
        // comes before onResume.
        below.pause();
        if (forResult) {
            shadowOf(below.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        below.resume();
        settle(100);
    }

    /** A device row as the bind calls keep it (not yet in the home; see add). */
    public static JsonObject newDevice(String deviceId, String name, int devType) {
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("deviceName", name);
        device.addProperty("devType", devType);
        // Every device row is marked subSysRegisterStatus 1; devType 1 also gets a hashed id of
        // its device id, devType 2 a fixed sub type, and any other type only these four fields.
        device.addProperty("subSysRegisterStatus", 1);
        if (devType == 1) {
            device.addProperty("hashedDeviceId", CloudState.md5u(deviceId));
        } else if (devType == 2) {
            device.addProperty("devSubType", "12TC1C");
        }
        return device;
    }

    /** A bound device of the home. */
    public JsonObject device(String deviceId, String name, int devType) {
        JsonObject device = newDevice(deviceId, name, devType);
        // Unlike newDevice, this puts the row into the home's devices table.
        add("devices", device);
        return device;
    }

    /** A fresh-air unit of the home that has reported its status, with one named air conditioner (on, 24 degrees). */
    public JsonObject unit(String unitId, int acId, String acName) {
        // The unit row is built by newDevice with DeviceCalls.INNOVATION, so it also gets whatever
        // extra field that type selects there.
        JsonObject unit = newDevice(unitId, "Air unit", DeviceCalls.INNOVATION);
        JsonObject ac = new JsonObject();
        ac.addProperty("airConditioningId", acId);
        ac.addProperty("airConditioningName", acName);
        JsonArray acs = new JsonArray();
        acs.add(ac);
        unit.add("airConditioners", acs);
        JsonObject status = unitStatus();
        // Per-conditioner fields carry the conditioner id as a suffix, e.g. acId 3 gives acS3,
        // acTe3 and tAS3.
        status.addProperty("acS" + acId, 1);
        status.addProperty("acTe" + acId, 24);
        status.addProperty("tAS" + acId, 1);
        unit.add("status", status);
        add("devices", unit);
        return unit;
    }

    /**
     * A whole status report of a fresh-air unit (every field the app requires of it): online, fresh air on
     * in mode 1, nothing else running, no errors.
     */
    public static JsonObject unitStatus() {
        JsonObject status = new JsonObject();
        // Every listed field starts at 0, and the later addProperty calls replace some of them,
        // since a JsonObject holds one value per member name.
        for (String field : ("raTvc oaTvc raPMC oaPMC saPMC raTeC oaTeC saTeC raHumC oaHumC raCO2C oxyC aiM humSet teSet proM preM"
                + " preSet userExh acRcmEr vwcEr hcEr ctlEr acS hcS vwcS vwcTeS vwcTe vwcM vwcW hum acTe offline remAutoVo"
                + " remHotVo remExVo tVTS tVS tHS tAS eSave coSave dryH dryM naX hcM keyS").split(" ")) {
            status.addProperty(field, 0);
        }
        // Eighteen indexed pairs, acEr1 to acEr18 and acTeC1 to acTeC18, all 0.
        for (int i = 1; i <= 18; i++) {
            status.addProperty("acEr" + i, 0);
            status.addProperty("acTeC" + i, 0);
        }
        // The values set from here on override the zeros set above.
        status.addProperty("raTeC", 22);
        status.addProperty("raHumC", 50);
        status.addProperty("vwcS", 1);
        status.addProperty("vwcM", 1);
        status.addProperty("vwcW", 1);
        return status;
    }

    /** Adds a row to one of the home's tables in the stand-in. */
    public void add(String table, JsonObject row) {
        // The row is handed over as its JSON text.
        SmartCalls.seed(session.home, table, row.toString());
    }

    /** The home's table as the stand-in holds it now (a copy). */
    public List<JsonObject> table(String table) {
        // The table is parsed anew from its dump on every call, so changing a returned row never
        // changes the stored table.
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(SmartCalls.dump(session.home, table)).getAsJsonArray()) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The row of the table whose field holds the value (a copy), or null. */
    public JsonObject row(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            // Values are compared as text, so the Integer 2 matches a stored number 2 or a stored
            // string "2"; rows without the field are skipped.
            if (row.has(field) && String.valueOf(value).equals(row.get(field).getAsString())) {
                return row;
            }
        }
        return null;
    }

    public void remove(String table, String field, String value) {
        SmartCalls.remove(session.home, table, field, value);
    }

    /**
     * A pleasant-sleep scene as addPleasantSleep keeps it: sensor + innovation unit (air conditioner 1, named),
     * both bound, owned by this user, with the given study status.
     */
    public JsonObject sleepScene(String name, String sensorId, String unitId, int studyStatus) {
        JsonObject scene = new JsonObject();
        scene.addProperty("pleasantSleepName", name);
        scene.addProperty("sleepEndTime", "07:00");
        scene.addProperty("lightAuto", 0);
        scene.addProperty("airConditioningAuto", 1);
        JsonObject sensor = new JsonObject();
        sensor.addProperty("sleepSensorDeviceId", sensorId);
        scene.add("sleepSensorInfo", sensor);
        JsonObject unit = new JsonObject();
        unit.addProperty("deviceId", unitId);
        unit.addProperty("deviceType", 2);
        unit.addProperty("airConditioningDeviceId", 1);
        scene.add("innovationInfo", unit);
        scene.add("lightSettingInfo", new JsonObject());
        scene.addProperty("pleasantSleepActionStatus", 0);
        scene.addProperty("studyStatus", studyStatus);
        scene.addProperty("studyProgress", 40);
        scene.addProperty("studyEndPopUpFlag", 0);
        scene.addProperty("mainAccountUserId", session.account.usrId);
        // The sensor and unit are added only if no row with that id exists yet, so two scenes can
        // share devices without duplicate rows.
        if (row("devices", "deviceId", sensorId) == null) {
            device(sensorId, "Bed sensor", DeviceCalls.SLEEP_SENSOR);
        }
        if (row("devices", "deviceId", unitId) == null) {
            unit(unitId, 1, "Living AC");
        }
        // The id is the current scene count plus one, read before the add: the first scene gets 1
        // and the second gets 2.
        scene.addProperty("pleasantSleepId", table("pleasantSleeps").size() + 1);
        add("pleasantSleeps", scene);
        return scene;
    }

    /** Runs the main looper for about this long (replies that should not come get their chance). */
    public static void settle(long millis) {
        // Runs in 20 ms rounds of idle then sleep, e.g. 1000 ms gives 50 rounds; the final idle
        // runs what arrived during the last sleep.
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt restores the thread's flag and ends the wait early.
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // A match needs the exact text and a shown view; the search is depth-first in child order,
        // so the first match in that order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view with this id around v: v's ancestors and what they hold, nearest first. */
    public static View near(View v, int id) {
        // Climbs from v through its parents, searching each one's whole subtree, and stops at the
        // first parent that is not a View, such as the window root.
        for (View at = v; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            View found = at.findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches the whole window of the activity.
     */
    public static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }
}
