package com.zennolor.healthyhousingsystem.ui.activity;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.AppHost.tap;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.manager.NotifyManager;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import cloud.NoticeCalls;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class NotifyActivityTest {

    /** A17: the notices load with two unread; all-read, the switch and all-delete reach the cloud's copy. */
    @Test
    public void listReadSwitchAndDelete() {
        CloudState.Account user = CloudServer.state.addAccount("13900001701", "User1701");
        CloudState.Home home = CloudServer.state.addHome(user, "L-1", "Cedar", "B1");
        NoticeCalls.addNoticeJson(home, 1, "window open", "{\"pleasantSleepId\":3,\"pleasantSleepName\":\"Night\"}");
        NoticeCalls.addNoticeJson(home, 1, "door open", "{\"pleasantSleepId\":3,\"pleasantSleepName\":\"Night\"}");
        AccountKit.signIn(user, home);
        // the smart tab's sleep page loads the notices: the bell's badge counts the unread ones; the bell opens them
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.smartFragment.tabLayout.getTabAt(1).view.performClick();
        TextView badge = start.findViewById(R.id.unread_badge);
        AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        tap(start, R.id.notifyButton);
        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof NotifyActivity);
        NotifyActivity notify = (NotifyActivity) next;
        assertEquals(2, NotifyManager.INSTACNE.unReadMessage.size());

        tap(notify.tv_smart_all_read);
        AppHost.waitFor(() -> allRead(home));
        assertTrue(allRead(home));

        notify.sw_notify.setChecked(false);
        AppHost.waitFor(() -> CloudCalls.last("updNoticeOnOffStatus") != null);
        assertEquals(0, CloudCalls.last("updNoticeOnOffStatus").get("noticeOnOffStatus").getAsInt());

        AlertDialogUtil.getInstance().dismissLoadingDialog();
        tap(notify.tv_smart_all_delete);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.dialog_1_yes));
        AppHost.waitFor(() -> home.table("notices").isEmpty());
        assertTrue(home.table("notices").isEmpty());
    }

    private static boolean allRead(CloudState.Home home) {
        for (Object notice : (List<?>) home.table("notices")) {
            if (AccountKit.read(notice).get("noticeAlreadyReadStatus").getAsInt() != 1) {
                return false;
            }
        }
        return true;
    }
}
