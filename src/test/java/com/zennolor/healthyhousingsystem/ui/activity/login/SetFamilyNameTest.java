/*
 * Checks the family-name rule on SetFamilyName. Each typing into the name field, found by its
 * numeric id, sets titleView to an error or an empty string and decides whether confirmButton is
 * clickable. The three inputs run in sequence on one activity, and each replaces the last.
 */
package com.zennolor.healthyhousingsystem.ui.activity.login;

import static com.zennolor.healthyhousingsystem.ui.activity.AccountKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennolor.healthyhousingsystem.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import testsupport.AppTestRunner;

@RunWith(AppTestRunner.class)
public class SetFamilyNameTest {

    /** Input rule of a family name: no symbols (named in the message), at most 32 characters; only then can it be saved. */
    @Test
    public void nameRulesGateSaving() {
        SetFamilyName naming = Robolectric.buildActivity(SetFamilyName.class).setup().get();
        // The symbols in "Our#flat!" are named in the order first seen, giving "#!".
        type(naming, 2131297265, "Our#flat!");
        assertEquals(naming.getString(R.string.invalid_family_name, "#!"), naming.titleView.getText().toString());
        assertFalse(naming.confirmButton.isClickable());

        // 33 and 32 characters bracket the limit: 33 fails with the too-long text, while 32 clears
        // the title and enables confirm.
        type(naming, 2131297265, "a".repeat(33));
        assertEquals(naming.getString(R.string.family_name_too_long), naming.titleView.getText().toString());
        assertFalse(naming.confirmButton.isClickable());

        type(naming, 2131297265, "a".repeat(32));
        assertEquals("", naming.titleView.getText().toString());
        assertTrue(naming.confirmButton.isClickable());
    }
}
