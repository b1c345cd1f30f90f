/*
 * Checks the user tab of StartActivity. Accounts and homes are made directly on CloudServer.state
 * and signed in through AccountKit, before StartActivity is built. The tab's rows are tapped and
 * each started screen is read back from the Robolectric shadow of the activity. Logout goes
 * through the confirm dialog and is checked on the cloud account, the repository's sessionId, the
 * usrLogOut request and the next screen.
 */
package com.zennolor.healthyhousingsystem.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.tap;
import static testsupport.CloudCalls.last;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.AboutActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.EditionActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyChoiceActivity;
import com.zennolor.healthyhousingsystem.ui.activity.my.FamilyManageActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class UserFragmentTest {

    /** The user tab shows the signed-in phone number, and its rows open the account screens. */
    @Test
    public void showsPhoneAndOpensRows() throws Exception {
        CloudState.Account user = CloudServer.state.addAccount("13900001501", "User1501");
        AccountKit.signIn(user, CloudServer.state.addHome(user, "J-1", "Birch", "B1"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        UserFragment tab = AccountKit.userTab(start);
        // Waits for the number to arrive; the assert that follows still fails with both values if
        // it never does.
        AppHost.waitFor(() -> "13900001501".equals(tab.userPhone.getText().toString()));
        assertEquals("13900001501", tab.userPhone.getText().toString());
        AppHost.screenshot(start, "a15-user-tab");

        // Rows and screens are paired by index, so both arrays must keep the same order.
        int[] rows = {R.id.event_lucky, R.id.event_later, R.id.event_lemmatize_word, R.id.event_modify_word};
        Class<?>[] screens = {FamilyChoiceActivity.class, FamilyManageActivity.class, AboutActivity.class, EditionActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(tab.getView().findViewById(rows[i]));
            // Each read takes one intent off the queue, so every tap's screen is checked on its
            // own.
            Intent next = shadowOf(start).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    /** Logging out tells the cloud, forgets the session and shows the login screen. */
    @Test
    public void logoutEndsTheSession() {
        CloudState.Account user = CloudServer.state.addAccount("13900001601", "User1601");
        AccountKit.signIn(user, CloudServer.state.addHome(user, "K-1", "Ash", "B1"));
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        UserFragment tab = AccountKit.userTab(start);
        AppHost.finishCalls(); // the tabs have their replies before the user logs out

        // Tapping the manage row brings up the confirm dialog, whose right button confirms the
        // logout.
        tap(tab.getView().findViewById(R.id.event_user_manage));
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));

        // Waits for both the cloud side (the token is cleared) and the app side (the session id is
        // emptied) before asserting each.
        AppHost.waitFor(() -> user.xtoken == null && "".equals(Repository.getInstance().accountInfo.sessionId));
        assertEquals(null, user.xtoken);
        // The last usrLogOut request must carry this user's id.
        assertEquals(user.usrId, last("usrLogOut").get("usrId").getAsString());
        assertEquals("", Repository.getInstance().accountInfo.sessionId);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains(".login.Login"));
    }
}
