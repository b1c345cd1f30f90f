/*
 * Drives the sleep page of the smart tab. Two sleep scenes are seeded, the learnt-scene dialog is
 * dismissed, and then the row button and the row bodies are tapped. Each tap is checked against
 * the recorded cloud calls and the next started screen. Rows finds the SleepFragment among the
 * smart fragment's children once a named row shows, and reads each row's button and container from
 * SleepingAdapter's holders by adapter position.
 */
package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SleepFragmentTest {

    /**
     * Page 1 lists the sleep scenes; the row button turns a learnt one on (sleepOn); the row body of a learnt scene
     * opens its study at once, that of a scene still learning asks for its progress first (getStudyProgress). A learnt
     * scene not yet announced (popup flag 0) is first listed in the smart-study dialog.
     */
    @Test
    public void sleepPageTurnsSceneOnAndOpensStudy() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        // Rows 0 and 1 below are taken to be in this seeding order: the learnt scene first, the
        // one still learning second.
        JsonObject scene = home.sleepScene("Quiet night", "SENSOR61", "UNIT61", 3);
        home.sleepScene("Still learning", "SENSOR62", "UNIT62", 1);

        // Counts are taken before the screen opens because the shared fake cloud may already hold
        // calls from earlier tests; later checks compare against these.
        int on = CloudCalls.count("sleepOn");
        int progress = CloudCalls.count("getStudyProgress");

        StartActivity start = home.start();
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        Rows rows = Rows.waitFor(start, "Quiet night");
        AlertDialog[] learnt = new AlertDialog[1];
        // The dialog is read from AlertDialogUtil's singleton field and polled until it is showing
        // and contains the learnt scene's name.
        assertTrue(AppHost.waitFor(() -> (learnt[0] = AlertDialogUtil.getInstance().dialog) != null && learnt[0].isShowing()
                && SmartHome.findText(learnt[0].getWindow().getDecorView(), "Quiet night") != null));
        AppHost.tap(learnt[0].findViewById(R.id.dialog_1_yes));
        assertFalse(learnt[0].isShowing());
        AppHost.screenshot(start, "s6-sleep-list");
        AppHost.tap(rows.button(0));
        assertTrue(CloudCalls.waitForCall("sleepOn", on + 1));
        int id = scene.get("pleasantSleepId").getAsInt();
        assertEquals(id, CloudCalls.last("sleepOn").get("pleasantSleepId").getAsInt());
        // Waits until the cloud's stored row has pleasantSleepActionStatus 1, so the sleepOn
        // request was applied and not only sent.
        assertTrue(AppHost.waitFor(() -> home.row("pleasantSleeps", "pleasantSleepId", id).get("pleasantSleepActionStatus").getAsInt() == 1));

        SmartHome.settle(3500);
        AppHost.tap(rows.body(0));
        Activity study = AppHost.next();
        assertTrue(String.valueOf(study), study instanceof SmartStudyActivity);
        // An unchanged count proves the learnt scene opened its study without asking for progress.
        assertEquals(progress, CloudCalls.count("getStudyProgress"));

        AppHost.tap(rows.body(1));
        assertTrue(CloudCalls.waitForCall("getStudyProgress", progress + 1));
        // The progress request must name the sensor of the second scene, the one still learning.
        assertEquals("SENSOR62", CloudCalls.last("getStudyProgress").get("sleepSensorDeviceId").getAsString());
        study = AppHost.next();
        assertTrue(String.valueOf(study), study instanceof SmartStudyActivity);
    }

    /** The rows of the sleep page's list (SleepingAdapter's holders). */
    public static final class Rows {
        final SleepFragment fragment;

        Rows(SleepFragment fragment) {
            this.fragment = fragment;
        }

        /** Waits until the sleep page shows a row with this name. */
        public static Rows waitFor(StartActivity start, String name) {
            // Waiting for the named text first ensures the list is populated before the fragment
            // is searched for.
            assertNotNull("row " + name, IntegratedFragmentTest.waitForText(start, name));
            for (Fragment f : start.smartFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof SleepFragment) {
                    return new Rows((SleepFragment) f);
                }
            }
            throw new AssertionError("no sleep page");
        }

        SleepingAdapter.SleepViewHolder holder(int i) {
            // findViewHolderForAdapterPosition returns null for a position not laid out, so button
            // and body then throw a NullPointerException.
            return (SleepingAdapter.SleepViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(i);
        }

        public View button(int i) {
            return holder(i).actionButton;
        }

        public View body(int i) {
            return holder(i).containerLayout;
        }
    }
}
