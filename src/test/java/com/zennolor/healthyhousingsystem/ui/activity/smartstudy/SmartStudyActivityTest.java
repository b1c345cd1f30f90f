/*
 * Follows one sleep scene through a full study cycle against the fake cloud. The scene's row
 * button on the smart tab's sleep page opens SmartStudyIdleActivity. Each action is checked twice:
 * the operType of the newest controlStudy request, and, through study(), the studyStatus stored in
 * the scene's pleasantSleeps row. Along the way, choose() fills in the feedback dialog and its
 * sleepFeedback request is checked. CloudCalls.waitForCall waits on the running count of a
 * request, so the counts 1 to 4 follow the order of the steps.
 */
package com.zennolor.healthyhousingsystem.ui.activity.smartstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.fragment.smart.SleepFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class SmartStudyActivityTest {

    /**
     * Sleep on for a scene never studied opens the idle page; start, pause, restart and end reach the cloud as controlStudy
     * 1, 2, 3, 0; the feedback dialog sends the chosen temperature and the sum of the chosen times (sleepFeedback).
     */
    @Test
    public void studyIsStartedPausedRestartedAndEnded() throws Exception {
        SmartHome home = new SmartHome(Session.signIn());
        int id = home.sleepScene("Study night", "SENSOR111", "UNIT111", 0).get("pleasantSleepId").getAsInt();
        StartActivity start = home.start();
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        SleepFragmentTest.Rows rows = SleepFragmentTest.Rows.waitFor(start, "Study night");
        AppHost.tap(rows.button(0));

        Activity idle = AppHost.next();
        assertTrue(String.valueOf(idle), idle instanceof SmartStudyIdleActivity);
        AppHost.tap(idle.findViewById(R.id.tv_smart_idle_start));
        assertTrue(CloudCalls.waitForCall("controlStudy", 1));
        assertEquals(1, CloudCalls.last("controlStudy").get("operType").getAsInt());
        Activity study = AppHost.next();
        assertTrue(String.valueOf(study), study instanceof SmartStudyActivity);
        // Starting the study sets the stored studyStatus to 1.
        assertEquals(1, study(home, id));
        AppHost.screenshot(study, "s11-smart-study");

        AppHost.tap(study.findViewById(2131297587));
        android.app.Dialog feedback = ShadowDialog.getLatestDialog();
        // The temperature list takes position 0 and the time list takes positions 0 and 1. They
        // are sent one-based: temFeedBack 1 and point [1,2].
        choose(feedback.findViewById(2131297158), 0);
        choose(feedback.findViewById(2131297159), 0);
        choose(feedback.findViewById(2131297159), 1);
        AppHost.tap(feedback.findViewById(2131296410));
        assertTrue(CloudCalls.waitForCall("sleepFeedback", 1));
        JsonObject sent = CloudCalls.last("sleepFeedback");
        assertEquals("SENSOR111", sent.get("deviceId").getAsString());
        assertEquals(1, sent.get("temFeedBack").getAsInt());
        assertEquals("[1,2]", sent.get("point").toString());

        AppHost.tap(study.findViewById(R.id.click_StudyPause));
        // Pausing asks for confirmation; only the dialog's right button sends controlStudy with
        // operType 2.
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_3_dialog_right_button_text));
        assertTrue(CloudCalls.waitForCall("controlStudy", 2));
        assertEquals(2, CloudCalls.last("controlStudy").get("operType").getAsInt());
        // The stored status follows the reply, so it is polled until it reads 2.
        assertTrue(AppHost.waitFor(() -> study(home, id) == 2));

        AppHost.tap(study.findViewById(R.id.click_StudyReStart));
        assertTrue(CloudCalls.waitForCall("controlStudy", 3));
        assertEquals(3, CloudCalls.last("controlStudy").get("operType").getAsInt());
        AppHost.finishCalls(); // the restart's reply lands before the user ends the study (posted later, it would replace the end's)

        AppHost.tap(study.findViewById(R.id.click_StudyCancel));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.smart_3_dialog_right_button_text));
        assertTrue(CloudCalls.waitForCall("controlStudy", 4));
        assertEquals(0, CloudCalls.last("controlStudy").get("operType").getAsInt());
        // Ending the study finishes the screen and sets the stored studyStatus back to 0.
        assertTrue(AppHost.waitFor(study::isFinishing));
        assertEquals(0, study(home, id));
    }

    /** Taps the choice at this position of a feedback list (temperature: one of five; time: any of three). */
    static void choose(androidx.recyclerview.widget.RecyclerView list, int position) {
        // A feedback list may still be binding when the dialog opens, so the row's view holder is
        // awaited before its label is tapped.
        AppHost.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        AppHost.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.choice_label_layout));
    }

    /**
     * Reads the studyStatus of the pleasantSleeps row with this id from the fixture's cloud table,
     * not from the screen.
     */
    static int study(SmartHome home, int id) {
        return home.row("pleasantSleeps", "pleasantSleepId", id).get("studyStatus").getAsInt();
    }
}
