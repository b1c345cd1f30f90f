/*
 * Covers adding a family member by scanning. The owner signs in, opens the user tab of
 * StartActivity, taps the invitation entry and lands on ScanActivity. Decoded text goes to
 * scanView.onDecodedText. A code made by CloudState.encryptForApp from a real user id brings up a
 * confirm dialog whose right button sends addFamilyMember. A code for an unknown id shows a dialog
 * and sends nothing, which CloudCalls counts confirm.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.tap;
import static testsupport.CloudCalls.last;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class ScanActivityTest {

    /** The owner's user tab offers adding a member; the scanner reads their code, saving makes them a member. */
    @Test
    public void ownerAddsScannedMember() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001201", "Owner121");
        CloudState.Home home = CloudServer.state.addHome(owner, "F-6", "Elm", "B6");
        CloudState.Account member = CloudServer.state.addAccount("13900001202", "Member121");
        AccountKit.signIn(owner, home);
        // Granted before StartActivity is built so the scanner can start once ScanActivity opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UserFragment tab = AccountKit.userTab(Robolectric.buildActivity(StartActivity.class).setup().get());
        // The invitation entry must be visible because the signed-in user owns the current home.
        assertEquals(View.VISIBLE, tab.family_invitation.getVisibility());
        tap(tab.family_invitation);
        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof ScanActivity);
        ScanActivity scan = (ScanActivity) next;

        // encryptForApp wraps the member's usrId the way the scanner expects; its return value is
        // asserted true.
        assertTrue(scan.scanView.onDecodedText(CloudState.encryptForApp(member.usrId)));
        assertTrue(AlertDialogUtil.getInstance().dialog.isShowing());
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));

        AppHost.waitFor(() -> home.members.containsKey(member.usrId));
        // The member is stored with the MEMBER role, and the request carried the signed-in home's
        // id.
        assertEquals(Integer.valueOf(CloudState.MEMBER), home.members.get(member.usrId));
        assertEquals(home.homeId, last("addFamilyMember").get("homeId").getAsString());
    }

    /** A code that is not an app user code is refused on the spot, nothing is sent. */
    @Test
    public void foreignCodeIsRefused() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001203", "Owner122");
        AccountKit.signIn(owner, CloudServer.state.addHome(owner, "F-7", "Elm", "B7"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A baseline count is taken so an addFamilyMember call from this test alone would show as
        // a difference.
        int before = CloudCalls.count("addFamilyMember");

        assertTrue(scan.scanView.onDecodedText(CloudState.encryptForApp("not-an-id")));
        assertTrue(scan.dialogShowing);
        // The condition never holds, so this waits its whole span. Any stray request gets time to
        // reach the cloud before the count is compared.
        AppHost.waitFor(() -> false);
        assertEquals(before, CloudCalls.count("addFamilyMember"));
    }
}
