/*
 * Checks the screens offered to a user without a home: showing their own code to join
 * (ChooseDefaultFamily) or scanning a home code (ScanHomeIdActivity, opened with its invite tab
 * turned off), and that the join screen's scan button leads on to ScanCodeJoinFamily.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class AddHomeFamilyActivityTest {

    /** Without a home the user either joins by showing their code or scans a home code (without the invite tab). */
    @Test
    public void offersBothWaysToAHome() {
        AddHomeFamilyActivity add = Robolectric.buildActivity(AddHomeFamilyActivity.class).setup().get();
        tap(add, R.id.not_scan_family);
        // The tap does not launch the next screen itself; Robolectric records the intent, read
        // here.
        Intent join = shadowOf(add).getNextStartedActivity();
        assertEquals(ChooseDefaultFamily.class.getName(), join.getComponent().getClassName());

        tap(add, R.id.scan_home_id);
        Intent scan = shadowOf(add).getNextStartedActivity();
        assertEquals(ScanHomeIdActivity.class.getName(), scan.getComponent().getClassName());
        // The extra's default is true, so false can come only from the intent setting
        // showAddFamily to false.
        assertEquals(false, scan.getBooleanExtra("showAddFamily", true));

        // The join screen is built from the intent the first tap produced, as the user would reach
        // it.
        ChooseDefaultFamily choose = Robolectric.buildActivity(ChooseDefaultFamily.class, join).setup().get();
        tap(choose, R.id.scan_family);
        assertEquals(ScanCodeJoinFamily.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}
