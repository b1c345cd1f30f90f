/*
 * Static helpers shared by the account tests. Both signIn overloads delegate to Session.signIn and
 * then clear AlertDialogUtil's shared dialog and its lock. userTab taps a fixed id and waits until
 * the user fragment's permission has moved off -1.
 */
package com.zennolor.healthyhousingsystem.ui.activity;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import cloud.CloudState;
import testsupport.AppHost;
import testsupport.Session;

/** What the account tests share: a user's tap on a screen's control and typing, a signed-in user, the user tab. */
public final class AccountKit {
    /**
     * Private constructor: the class holds only static helpers and is never instantiated.
     */
    private AccountKit() {
    }

    public static void tap(Activity activity, int id) {
        AppHost.tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Session.signIn, and no dialog of an earlier screen left in the shared slot that the error notices reuse. */
    public static void signIn(CloudState.Account account, CloudState.Home home) {
        Session.signIn(account, home);
        // Both the dialog and isDialogLocked are reset, so a later wait for dialog != null can
        // only be met by a dialog shown after this sign-in.
        AlertDialogUtil.getInstance().dialog = null;
        AlertDialogUtil.isDialogLocked = false;
    }

    /** A new account that owns a new home, signed in as AccountKit.signIn(account, home) leaves it. */
    public static Session signIn() {
        Session session = Session.signIn();
        AlertDialogUtil.getInstance().dialog = null;
        AlertDialogUtil.isDialogLocked = false;
        return session;
    }

    /**
     * The user tab of the tab host, once it has shown what it loads on opening (the user's authority in the home), as a
     * user sees it before tapping a row.
     */
    public static UserFragment userTab(StartActivity start) {
        tap(start, 2131297384);
        // A permission of -1 counts as not loaded yet; the wait needs both the fragment to exist
        // and that value to have changed.
        AppHost.waitFor(() -> start.userFragment != null && start.userFragment.permission != -1);
        return start.userFragment;
    }

    /** One of the stand-in's kept objects (a notice, a setting...) read through its text. */
    public static JsonObject read(Object kept) {
        // The object's text must parse as a JSON object; Gson's getAsJsonObject throws if it
        // parses to anything else.
        return JsonParser.parseString(String.valueOf(kept)).getAsJsonObject();
    }
}
