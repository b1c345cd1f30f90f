/*
 * Walks account deletion end to end through the numbered UnregisterActivity screens, each reached
 * by AppHost.next after a tap on the previous one. The screens run in order: the user's homes are
 * listed, the terms are agreed, an SMS code is requested, and the code recorded in
 * CloudServer.state.smsCodes is typed back. A confirm dialog then submits the deletion. The
 * cloud's deleteStatus and homes map show the result. A relaunch through LaunchScreenActivity must
 * land on the check screen again, and after six seconds of main-looper time the login screen
 * follows.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppHost.tap;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class UnregisterActivityTest {

    /**
     * From the user tab: homes shown, terms agreed, SMS code confirmed: the cloud deletes the account; a restart
     * meanwhile resumes the check; the app returns to login.
     */
    @Test
    public void deletesTheAccountInFiveSteps() {
        CloudState.Account user = CloudServer.state.addAccount("13900002001", "User2001");
        CloudState.Home home = CloudServer.state.addHome(user, "M-1", "Maple", "B1");
        AccountKit.signIn(user, home);
        UserFragment tab = AccountKit.userTab(Robolectric.buildActivity(StartActivity.class).setup().get());
        tap(tab.getView().findViewById(R.id.unregister_0));
        Activity homes = AppHost.next();
        assertTrue(String.valueOf(homes), homes instanceof UnregisterActivity_1_HomeInfo);
        RecyclerView list = ((UnregisterActivity_1_HomeInfo) homes).tv_unregister_list;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The expected row is built from addHome's arguments: Maple, B1 and M-1 joined by hyphens
        // give "Maple-B1-M-1".
        assertEquals("Maple-B1-M-1", ((TextView) list.getChildAt(0).findViewById(R.id.text)).getText().toString());
        tap(homes, 2131297607);

        Activity terms = AppHost.next();
        assertTrue(String.valueOf(terms), terms instanceof UnregisterActivity_2_Protocol);
        // Two taps are made on the terms screen: the agreement is given before the tap that opens
        // the SMS step.
        tap(terms, 2131296898);
        tap(terms, 2131297613);

        Activity sms = AppHost.next();
        assertTrue(String.valueOf(sms), sms instanceof UnregisterActivity_3_SMS);
        tap(sms, R.id.tv_unregister_get_code);
        // The code is created on the cloud side after the request, so the test polls smsCodes and
        // then types back exactly that code.
        AppHost.waitFor(() -> CloudServer.state.smsCodes.containsKey("13900002001"));
        type(sms, R.id.et_unregister_code, CloudServer.state.smsCodes.get("13900002001"));
        tap(sms, R.id.tv_unregister_next);
        // The confirm dialog opens only after the code check returns, so the test waits until its
        // right button exists before tapping it.
        AppHost.waitFor(() -> AlertDialogUtil.getInstance().dialog != null && AlertDialogUtil.getInstance().dialog.isShowing()
                && AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text) != null);
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));

        Activity check = AppHost.next();
        assertTrue(String.valueOf(check), check instanceof UnregisterActivity_4_Check);
        // By the time the check screen opens, the cloud has set deleteStatus to 2 and removed the
        // user's home.
        assertEquals(2, user.deleteStatus);
        assertFalse(CloudServer.state.homes.containsKey(home.homeId));
        // A MAIN/LAUNCHER intent starts the launch screen as a home-screen start would. An account
        // mid-deletion must be routed back to the check screen.
        Robolectric.buildActivity(LaunchScreenActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Activity resumed = AppHost.next();
        assertTrue(String.valueOf(resumed), resumed instanceof UnregisterActivity_4_Check);
        // Advancing the main looper by six seconds runs the check screen's delayed work, which
        // then opens the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity login = AppHost.next();
        assertTrue(String.valueOf(login), login.getClass().getName().contains(".login.Login"));
    }
}
