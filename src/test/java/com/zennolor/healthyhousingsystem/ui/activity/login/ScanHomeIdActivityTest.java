/*
 * Tests both ways ScanHomeIdActivity uses a code: scanning a home's code to join it, and scanning
 * another user's code from the invite tab to invite them. Codes are passed straight to
 * scanView.onDecodedText as the fake's encryptForApp output, so no camera frame is decoded. The
 * CAMERA permission is still granted before the screen is built. Each flow goes through
 * AlertDialogUtil's singleton dialog, whose content changes between steps, so the test waits for a
 * specific view inside it before each tap.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.tap;
import static testsupport.CloudCalls.last;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class ScanHomeIdActivityTest {

    /** The camera reads a home's code, the dialog shows the home, confirming joins it; after the notice it asks for a family name. */
    @Test
    public void scannedHomeCodeJoinsTheHome() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001101", "Owner111");
        CloudState.Home home = CloudServer.state.addHome(owner, "E-5", "River Court", "B5");
        CloudState.Account joiner = CloudServer.state.addAccount("13900001102", "Joiner111");
        AccountKit.signIn(joiner, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanHomeIdActivity.class).putExtra("showAddFamily", false);
        ScanHomeIdActivity scan = Robolectric.buildActivity(ScanHomeIdActivity.class, intent).setup().get();

        // onDecodedText returning true shows the screen accepted the text as a code it handles.
        assertTrue(scan.scanView.onDecodedText(CloudState.encryptForApp(home.homeId)));
        // The dialog holding the home's name appears only after the cloud answers, so the test
        // waits until the singleton has a dialog containing that view.
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null
                && AlertDialogUtil.getInstance().dialog.findViewById(2131297603) != null);
        assertEquals("River Court", ((TextView) AlertDialogUtil.getInstance().dialog.findViewById(2131297603)).getText().toString());
        tap(AlertDialogUtil.getInstance().dialog.findViewById(2131297545));
        // After the confirm tap the singleton's dialog becomes a notice, so the wait checks that
        // the shown dialog now holds smart_5_dialog_ok.
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog.isShowing()
                && AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_5_dialog_ok) != null);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_5_dialog_ok));

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof SetFamilyName);
        // The fake now lists the joiner as a MEMBER, and the changeUser request carried exactly
        // the encrypted code that was scanned.
        assertEquals(Integer.valueOf(CloudState.MEMBER), home.members.get(joiner.usrId));
        assertEquals(CloudState.encryptForApp(home.homeId), last("changeUser").get("qrCodeStr").getAsString());
    }

    /**
     * Signs in with the given home, grants the camera, builds the screen without extras and taps
     * inviteFamily, so that later scans are treated as invitations.
     */
    private static ScanHomeIdActivity inviteTab(CloudState.Account user, CloudState.Home home) {
        AccountKit.signIn(user, home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanHomeIdActivity scan = Robolectric.buildActivity(ScanHomeIdActivity.class).setup().get();
        tap(scan.inviteFamily);
        return scan;
    }

    /**
     * Scans the invited user's encrypted id, confirms with the dialog's right button, then waits
     * for the notice and taps its ok button. The cloud's answer decides what happens next.
     */
    private static void inviteAndConfirm(ScanHomeIdActivity scan, CloudState.Account invited) {
        assertTrue(scan.scanView.onDecodedText(CloudState.encryptForApp(invited.usrId)));
        // The right button is tapped straight after onDecodedText with no wait, so the confirm
        // dialog must already be in the singleton by then.
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null && AlertDialogUtil.getInstance().dialog.isShowing()
                && AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_5_dialog_ok) != null);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_5_dialog_ok));
    }

    /** 4117 (a member, not the owner, invites): the current home is dropped, the user is logged out and sent to login. */
    @Test
    public void inviteByMemberLogsOut() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001103", "Owner113");
        CloudState.Account member = CloudServer.state.addAccount("13900001104", "Member113");
        CloudState.Account invited = CloudServer.state.addAccount("13900001105", "Invited113");
        CloudState.Home home = CloudServer.state.addHome(owner, "E-6", "River Court", "B6");
        // The member is put into the owner's home directly in the fake, so the invitation comes
        // from a non-owner.
        home.members.put(member.usrId, CloudState.MEMBER);
        ScanHomeIdActivity scan = inviteTab(member, home);

        inviteAndConfirm(scan, invited);
        // The member's token in the fake becoming null marks the logout, and waiting for it puts
        // the following checks after the logout.
        AppHost.waitFor(() -> member.xtoken == null);
        assertEquals(null, member.xtoken);
        assertEquals("", Repository.getInstance().accountInfo.currentHomeId);
        // The check requires only a class name containing ".login.Login", not one exact login
        // screen.
        assertTrue(shadowOf(scan).getNextStartedActivity().getComponent().getClassName().contains(".login.Login"));
        assertFalse(home.members.containsKey(invited.usrId));
    }

    /** 4100 (the session was replaced by a login elsewhere): the app restarts from the launch screen. */
    @Test
    public void staleSessionRestarts() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001106", "Owner114");
        CloudState.Account invited = CloudServer.state.addAccount("13900001107", "Invited114");
        CloudState.Home home = CloudServer.state.addHome(owner, "E-7", "River Court", "B7");
        ScanHomeIdActivity scan = inviteTab(owner, home);
        // newSession gives the owner a fresh session in the fake after the app signed in, so the
        // session the app holds is no longer the current one when the invite is sent.
        CloudServer.state.newSession(owner);

        inviteAndConfirm(scan, invited);
        assertEquals(LaunchScreenActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        // In both failure cases the invited user is never added to the home.
        assertFalse(home.members.containsKey(invited.usrId));
    }
}
