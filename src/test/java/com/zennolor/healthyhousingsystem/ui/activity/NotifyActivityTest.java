/*
 * One end-to-end test of the notice screen. A signed-in home gets a sleep scene and two notices.
 * The tab host shows the unread badge, and the bell opens NotifyActivity, whose actions are
 * checked against the home's "notices" and "feedback" tables and the recorded cloud calls. row()
 * scrolls the list until a holder exists at a notice's position. readStatus and allRead parse each
 * kept notice through AccountKit.read. Each later step calls dismissLoadingDialog before tapping,
 * because the confirmations reuse AlertDialogUtil's single dialog slot.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.AppHost.tap;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartHome;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudState;
import app.control.adapter.NotifyAdapter;
import cloud.SmartCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;
import testsupport.Session;

@RunWith(AppTestRunner.class)
public class NotifyActivityTest {

    /**
     * The notices load with two unread; opening one (read) and its abnormal-notice feedback, a single delete,
     * all-read, the switch and all-delete reach the cloud's copy.
     */
    @Test
    public void listFeedbackReadSwitchAndDelete() {
        Session session = AccountKit.signIn();
        CloudState.Home home = session.home;
        new SmartHome(session).sleepScene("Night", "SENSOR1701", "UNIT1701", 0);
        // The returned ids are how the test later finds each notice's row and its cloud record;
        // the window notice is the one deleted on its own.
        int abnormal = SmartCalls.notice(home, 2, "breathing", 1, "Night");
        int window = SmartCalls.notice(home, 1, "window open", 1, "Night");
        // the smart tab's sleep page loads the notices: the bell's badge counts the unread ones; the bell opens them
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        TextView badge = start.findViewById(R.id.unread_badge);
        // The notices load asynchronously, so the badge is read only after it becomes visible.
        AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        tap(start, R.id.notifyButton);
        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof NotifyActivity);
        NotifyActivity notify = (NotifyActivity) next;
        // Both notices are still unread before any tap, matching the badge's count of 2.
        assertEquals(2, NotifyManager.INSTACNE.unReadMessage.size());

        // opening the abnormal notice marks it read in the cloud, then asks whether the scene's new settings help:
        // "adopt" goes to the cloud with the sensor
        tap(row(notify, abnormal).typeText);
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null && AlertDialogUtil.getInstance().dialog.isShowing());
        // Only the tapped notice is marked read; the window notice keeps status 0.
        assertEquals(1, readStatus(home, abnormal));
        assertEquals(0, readStatus(home, window));
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.dialog_1_yes));
        // The feedback write is asynchronous, so the test waits for a first row before asserting
        // there is exactly one.
        AppHost.waitFor(() -> !home.table("feedback").isEmpty());
        assertEquals(1, home.table("feedback").size());
        JsonObject answer = AccountKit.read(((List<?>) home.table("feedback")).get(0));
        assertEquals("SENSOR1701", answer.get("sleepSensorDeviceId").getAsString());
        assertEquals(1, answer.get("feedBack").getAsInt());

        // one notice's delete button removes that notice only, in the cloud and on the screen
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        tap(row(notify, window).deleteButton);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.dialog_1_yes));
        // Waits on the local list, where getIndex gives -1 once the notice is gone; the cloud
        // table and the local database are checked after that.
        AppHost.waitFor(() -> NotifyManager.INSTACNE.getIndex(window) == -1);
        assertEquals(1, home.table("notices").size());
        assertEquals(abnormal, AccountKit.read(((List<?>) home.table("notices")).get(0)).get("noticeId").getAsInt());
        assertEquals(-1, NotifyManager.INSTACNE.getIndex(window));
        // The local database row keyed by the notice id is removed as well.
        assertNull(DataManager.instance.getAuthDao().getById(window));

        AlertDialogUtil.getInstance().dismissLoadingDialog();
        tap(notify.tv_smart_all_read);
        AppHost.waitFor(() -> allRead(home));
        assertTrue(allRead(home));

        notify.sw_notify.setChecked(false);
        AppHost.waitFor(() -> CloudCalls.last("updNoticeOnOffStatus") != null);
        // Unchecking the switch sends updNoticeOnOffStatus with noticeOnOffStatus 0.
        assertEquals(0, CloudCalls.last("updNoticeOnOffStatus").get("noticeOnOffStatus").getAsInt());

        AlertDialogUtil.getInstance().dismissLoadingDialog();
        tap(notify.tv_smart_all_delete);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.dialog_1_yes));
        AppHost.waitFor(() -> home.table("notices").isEmpty());
        assertTrue(home.table("notices").isEmpty());
    }

    /** The row showing the notice, scrolled into view as a user would. */
    private static NotifyAdapter.NotifyViewHolder row(NotifyActivity notify, int noticeId) {
        // Called only for notices still listed; an absent id would give -1 here.
        int position = NotifyManager.INSTACNE.getIndex(noticeId);
        notify.rv_notify.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // The one-element array lets the lambda keep the holder it found;
        // findViewHolderForAdapterPosition returns null until layout has bound that position.
        AppHost.waitFor(() -> (holder[0] = notify.rv_notify.findViewHolderForAdapterPosition(position)) != null);
        return (NotifyAdapter.NotifyViewHolder) holder[0];
    }

    private static int readStatus(CloudState.Home home, int noticeId) {
        for (Object notice : (List<?>) home.table("notices")) {
            if (AccountKit.read(notice).get("noticeId").getAsInt() == noticeId) {
                return AccountKit.read(notice).get("noticeAlreadyReadStatus").getAsInt();
            }
        }
        // -1 means no notice with this id is in the table.
        return -1;
    }

    /**
     * An empty table counts as all read, because the loop never runs and the method returns true.
     */
    private static boolean allRead(CloudState.Home home) {
        for (Object notice : (List<?>) home.table("notices")) {
            if (AccountKit.read(notice).get("noticeAlreadyReadStatus").getAsInt() != 1) {
                return false;
            }
        }
        return true;
    }
}
