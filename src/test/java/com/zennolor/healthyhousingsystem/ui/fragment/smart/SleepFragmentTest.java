package com.zennolor.healthyhousingsystem.ui.fragment.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;
import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;

import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class SleepFragmentTest {

    /** S6: page 1 lists the sleep scenes; the row button turns a learnt one on (sleepOn); the row body opens its study progress. */
    @Ignore("S6 open: the row button's tap does not reach sleepOn yet (line 45)")
    @Test
    public void sleepPageTurnsSceneOnAndOpensStudy() throws Exception {
        SmartHome home = SmartHome.signIn();
        JsonObject scene = home.sleepScene("Quiet night", "SENSOR61", "UNIT61", 3);

        StartActivity start = home.start();
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        Rows rows = Rows.waitFor(start, "Quiet night");
        AppHost.screenshot(start, "s6-sleep-list");
        SmartHome.tap(rows.button(0));
        assertTrue(SmartHome.waitForCall("sleepOn", 1));
        assertEquals(scene.get("pleasantSleepId").getAsInt(), SmartHome.lastParams("sleepOn").get("pleasantSleepId").getAsInt());
        int id = scene.get("pleasantSleepId").getAsInt();
        assertTrue(AppHost.waitFor(() -> home.row("pleasantSleeps", "pleasantSleepId", id).get("pleasantSleepActionStatus").getAsInt() == 1));

        SmartHome.settle(3500);
        SmartHome.tap(rows.body(0));
        assertTrue(SmartHome.waitForCall("getStudyProgress", 1));
        assertEquals("SENSOR61", SmartHome.lastParams("getStudyProgress").get("sleepSensorDeviceId").getAsString());
        Activity study = AppHost.next();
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
            assertNotNull("row " + name, IntegratedFragmentTest.waitForText(start, name));
            for (Fragment f : start.smartFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof SleepFragment) {
                    return new Rows((SleepFragment) f);
                }
            }
            throw new AssertionError("no sleep page");
        }

        SleepingAdapter.SleepViewHolder holder(int i) {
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
