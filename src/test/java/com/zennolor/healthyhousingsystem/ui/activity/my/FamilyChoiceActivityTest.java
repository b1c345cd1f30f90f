/*
 * Drives FamilyChoiceActivity against the in-memory cloud state, with per-test accounts and homes
 * and a user signed in through AccountKit. Each test builds the activity, waits for the home list
 * to arrive from the cloud, and lays the RecyclerView out so its rows get view holders. It then
 * taps a row's radio and the save button. The two error tests make the cloud refuse: either the
 * session has been replaced or the home is no longer shared. They end through tapErrorOk, which
 * waits for the AlertDialogUtil dialog, checks its text and presses its OK.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.tap;
import static testsupport.CloudCalls.last;

import android.view.View;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.family.adapter.HomeChoiceAdapter;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FamilyChoiceActivityTest {

    /** The user picks another of their homes and saves; it becomes the current home. */
    @Test
    public void savesAnotherHomeAsCurrent() {
        CloudState.Account user = CloudServer.state.addAccount("13900001401", "User1401");
        CloudState.Home first = CloudServer.state.addHome(user, "H-1", "Pine", "B1");
        CloudState.Home second = CloudServer.state.addHome(user, "H-2", "Pine", "B2");
        AccountKit.signIn(user, first);
        FamilyChoiceActivity choice = Robolectric.buildActivity(FamilyChoiceActivity.class).setup().get();
        // Both conditions are needed. homeIdList is set only once the cloud reply arrives, and an
        // adapter count of 2 shows that both homes were bound.
        AppHost.waitFor(() -> choice.homeIdList != null && choice.homeAdapter.getItemCount() == 2);
        // Robolectric does no layout pass here. Without this explicit measure and layout,
        // findViewHolderForAdapterPosition returns null for every row.
        choice.recyclerView.measure(0, 0);
        choice.recyclerView.layout(0, 0, 1080, 1920);

        // The test does not assume the list order. It uses index 1 when that entry holds the
        // second home and index 0 otherwise.
        HomeChoiceAdapter.HomeChoiceViewHolder row = (HomeChoiceAdapter.HomeChoiceViewHolder)
                choice.recyclerView.findViewHolderForAdapterPosition(second.homeId.equals(choice.homeIdList.get(1).homeId) ? 1 : 0);
        tap(row.radio);
        // Tapping the radio only records the choice in the activity's homeId field. Nothing
        // reaches the cloud until save is tapped.
        assertEquals(second.homeId, choice.homeId);
        tap(choice.savebtn);

        AppHost.waitFor(choice::isFinishing);
        assertTrue(choice.isFinishing());
        // The saved home must become the local current home. It must also be the homeId sent by
        // the later getCommunityImage request.
        assertEquals(second.homeId, Repository.getInstance().accountInfo.currentHomeId);
        assertEquals(second.homeId, last("getCommunityImage").get("homeId").getAsString());
    }

    /** Code 4100 (the session was replaced by a login elsewhere): the expiry notice; its OK restarts the app from the launch screen. */
    @Test
    public void replacedSessionRestartsTheApp() {
        CloudState.Account user = CloudServer.state.addAccount("13900001402", "User1402");
        AccountKit.signIn(user, CloudServer.state.addHome(user, "H-3", "Pine", "B3"));
        // Opening a new cloud-side session for the same account makes the session the app signed
        // in with stale. The home-list request is then refused.
        CloudServer.state.newSession(user);
        FamilyChoiceActivity choice = Robolectric.buildActivity(FamilyChoiceActivity.class).setup().get();
        // the refused home list empties the page
        assertTrue(AppHost.waitFor(() -> choice.savebtn.getVisibility() == View.GONE));

        tapErrorOk(choice, choice.getString(R.string.login_info_expired));
        // On OK the app starts LaunchScreenActivity next and finishes this page, which restarts
        // the app from launch.
        assertEquals(LaunchScreenActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(choice.isFinishing());
    }

    /** Code 4117 (the chosen home is no longer the user's): the current home is dropped, OK logs out and shows login. */
    @Test
    public void lostHomeLogsOut() {
        CloudState.Account user = CloudServer.state.addAccount("13900001403", "User1403");
        CloudState.Account owner = CloudServer.state.addAccount("13900001404", "Owner1404");
        CloudState.Home own = CloudServer.state.addHome(user, "H-4", "Pine", "B4");
        CloudState.Home other = CloudServer.state.addHome(owner, "H-5", "Pine", "B5");
        // Making the user a member of the owner's home puts it in the user's list as a second
        // choice.
        other.members.put(user.usrId, CloudState.MEMBER);
        AccountKit.signIn(user, own);
        FamilyChoiceActivity choice = Robolectric.buildActivity(FamilyChoiceActivity.class).setup().get();
        AppHost.waitFor(() -> choice.homeIdList != null && choice.homeAdapter.getItemCount() == 2);
        choice.recyclerView.measure(0, 0);
        choice.recyclerView.layout(0, 0, 1080, 1920);
        // Membership is dropped only after the list has loaded. The row is still on screen, but
        // saving it is refused by the cloud.
        other.members.remove(user.usrId);
        tap(((HomeChoiceAdapter.HomeChoiceViewHolder) choice.recyclerView.findViewHolderForAdapterPosition(
                other.homeId.equals(choice.homeIdList.get(1).homeId) ? 1 : 0)).radio);
        tap(choice.savebtn);
        // the refusal drops the current home at once
        assertTrue(AppHost.waitFor(() -> "".equals(Repository.getInstance().accountInfo.currentHomeId)));

        tapErrorOk(choice, choice.getString(R.string.login_info_expired));
        // The login screen is recognised by a part of its class name, so any class under a login
        // package starting with Login passes.
        assertTrue(shadowOf(choice).getNextStartedActivity().getComponent().getClassName().contains(".login.Login"));
        // Logout is checked on both sides: the cloud account's xtoken is cleared, and the local
        // sessionId is emptied.
        AppHost.waitFor(() -> user.xtoken == null && "".equals(Repository.getInstance().accountInfo.sessionId));
        assertEquals(null, user.xtoken);
        assertEquals("", Repository.getInstance().accountInfo.sessionId);
    }

    /** The error notice CommonUtil shows: its message, then a tap on its OK. */
    private static void tapErrorOk(FamilyChoiceActivity choice, String message) {
        // The dialog appears only after the cloud reply has been handled. The wait covers the
        // dialog existing, showing and having its message view before the text is read.
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null && AlertDialogUtil.getInstance().dialog.isShowing()
                && AlertDialogUtil.getInstance().dialog.findViewById(2131297568) != null);
        assertEquals(message, ((TextView) AlertDialogUtil.getInstance().dialog.findViewById(2131297568)).getText().toString());
        // Pressing OK runs the follow-up that the error chose, so the caller can then check which
        // activity was started next.
        tap(AlertDialogUtil.getInstance().dialog.findViewById(2131297537));
    }
}
