package com.zennolor.healthyhousingsystem.ui.activity.my;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.AccountKit;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;
import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class FamilyManageActivityTest {

    /** A13: the owner opens the member list, taps a member's avatar, confirms, and the member is gone. */
    @Test
    public void ownerRemovesMember() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001301", "Owner131");
        CloudState.Account member = CloudServer.state.addAccount("13900001302", "Member131");
        CloudState.Home home = CloudServer.state.addHome(owner, "G-1", "Oak", "B1");
        home.members.put(member.usrId, CloudState.MEMBER);
        AccountKit.signIn(owner, home);
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        tap(manage.member);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof FamilyMemberActivity);
        FamilyMemberActivity members = (FamilyMemberActivity) next;
        RecyclerView list = members.findViewById(2131296700);
        AppHost.waitFor(() -> members.adapter != null && members.adapter.getItemCount() > 0);
        int row = 0;
        while (!"13900001302".equals(members.adapter.members.get(row).phoneNum)) {
            row++;
        }
        list.scrollToPosition(row);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.avatar));
        tap(AlertDialogUtil.getInstance().dialog.findViewById(R.id.smart_3_dialog_right_button_text));

        AppHost.waitFor(() -> !home.members.containsKey(member.usrId));
        assertFalse(home.members.containsKey(member.usrId));
    }

    /** A13: a user of login type 2 renames the home's label; the cloud keeps the new label. */
    @Test
    public void labelIsRenamed() {
        CloudState.Account owner = CloudServer.state.addAccount("13900001303", "Owner132");
        owner.loginIdType = 2;
        CloudState.Home home = CloudServer.state.addHome(owner, "G-2", "Oak", "B2");
        AccountKit.signIn(owner, home);
        FamilyManageActivity manage = Robolectric.buildActivity(FamilyManageActivity.class).setup().get();
        tap(manage.home_label_manage);

        Activity next = AppHost.next();
        assertTrue(String.valueOf(next), next instanceof SetFamilyLabelActivity);
        type(next, 2131296621, "Garden flat");
        tap(next, 2131297201);
        AppHost.waitFor(() -> "Garden flat".equals(home.homeIdLabel));
        assertEquals("Garden flat", home.homeIdLabel);
    }
}
