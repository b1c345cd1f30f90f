/*
 * Exercises the family management page and the screens it opens, each test with a fresh owner and
 * home in CloudServer.state. A test signs in through AccountKit, builds FamilyManageActivity, taps
 * one entry and takes the started screen from AppHost.next. On that screen it uses the AccountKit
 * type and tap helpers, which address views by id. Results are checked on the cloud state
 * (members, homeIdLabel), or in the local DataManager sensor DAO and the page's own fields.
 */
package com.zennolor.healthyhousingsystem.ui.activity.my;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.AppHost.tap;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.model.FamilyHome;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;
import testsupport.CloudCalls;

@RunWith(AppTestRunner.class)
public class FamilyManageActivityTest {

    /** The owner opens the member list, taps a member's avatar, confirms, and the member is gone. */
    @Test
    public void ownerRemovesMember() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001301", "Owner131");
        CloudState.Account member = CloudServer.state.addAccount("13900001302", "Member131");
        CloudState.Home home = CloudServer.state.addHome(owner, "G-1", "Oak", "B1");
        // The second account is added as a plain member so the member list has someone the owner
        // can remove.
        home.members.put(member.usrId, CloudState.MEMBER);
        AccountKit.signIn(owner, home);
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        // the member row shows once the page knows the user owns the home
        AppHost.waitFor(() -> manage.member.getVisibility() == View.VISIBLE);
        tap(manage.member);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof FamilyMemberActivity);
        FamilyMemberActivity members = (FamilyMemberActivity) next;
        RecyclerView list = members.findViewById(2131296700);
        // CloudCalls.paths() is the failure message, so a list that never fills reports which
        // requests were actually made.
        assertTrue(CloudCalls.paths(), AppHost.waitFor(() -> members.adapter != null && members.adapter.getItemCount() > 0));
        // The list also holds the owner and its order is not fixed, so the member's row is found
        // by phone number.
        int row = 0;
        while (!"13900001302".equals(members.adapter.members.get(row).phoneNum)) {
            row++;
        }
        // Scrolling and then laying out makes sure the found row is bound to a view holder before
        // its avatar is tapped.
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.avatar));
        // This is the confirm button of the removal dialog. Removal happens on the cloud
        // afterwards, so the next line polls for it.
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));

        // The member request completes asynchronously, so the cloud's member map is polled until
        // the key is gone.
        AppHost.waitFor(() -> !home.members.containsKey(member.usrId));
        assertFalse(home.members.containsKey(member.usrId));
    }

    /** A user of login type 2 renames the home's label; the cloud keeps the new label. */
    @Test
    public void labelIsRenamed() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001303", "Owner132");
        // Set before sign-in so that the signed-in account already carries this login type when
        // the page opens.
        owner.loginIdType = 2;
        CloudState.Home home = CloudServer.state.addHome(owner, "G-2", "Oak", "B2");
        AccountKit.signIn(owner, home);
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        tap(manage.home_label_manage);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof SetFamilyLabelActivity);
        // The new label is typed on the started screen and then submitted. The cloud's homeIdLabel
        // is polled because the request finishes later.
        type(next, 2131296621, "Garden flat");
        tap(next, 2131297201);
        AppHost.waitFor(() -> "Garden flat".equals(home.homeIdLabel));
        assertEquals("Garden flat", home.homeIdLabel);
    }

    /** The family's name is changed on the phone: the manage page shows the new name, kept in the database. */
    @Test
    public void familyIsRenamedOnThePhone() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001305", "Owner133");
        CloudState.Home home = CloudServer.state.addHome(owner, "G-3", "Oak", "B3");
        AccountKit.signIn(owner, home);
        // The family name is read from the local database, not the cloud. A FamilyHome row keyed
        // by this user and home is saved before the page opens, so the page shows "Our flat".
        FamilyHome named = new FamilyHome();
        named.userId = owner.usrId;
        named.homeId = home.homeId;
        named.familyName = "Our flat";
        DataManager.instance.getSensorDao().saveFamilyHomes(Collections.singletonList(named));
        // The controller is kept so the page can later be paused and resumed after the name screen
        // closes.
        ActivityController<FamilyManageActivity> controller = Robolectric.buildActivity(FamilyManageActivity.class).setup();
        FamilyManageActivity manage = controller.get();
        AppHost.waitFor(() -> "Our flat".equals(manage.familyName));
        tap(manage.name.clickLayout);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof SetFamilyNameActivity);
        assertEquals("Our flat", ((SetFamilyNameActivity) next).name.getText().toString());
        type(next, 2131296625, "Garden flat");
        tap(next, 2131297200);
        // Saving closes the name screen at once, without waiting for any later step.
        assertTrue(next.isFinishing());

        // Pausing and resuming makes the manage page read the name again; the test expects the new
        // value only after this round trip.
        controller.pause().resume();
        AppHost.waitFor(() -> "Garden flat".equals(manage.familyName));
        assertEquals("Garden flat", manage.name.subtitleView.getText().toString());
        // The new name must also be stored in the DAO under the same user and home ids that the
        // row was saved with.
        assertEquals("Garden flat", DataManager.instance.getSensorDao().getCurrentHomeName(owner.usrId, home.homeId));
    }
}
