package com.zennolor.healthyhousingsystem.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.AccountInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.UserFragment;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.cache.ClickThrottle;
import app.data2.AccountSession;
import app.data2.RequestTimeouts;
import butterknife.internal.DebouncingOnClickListener;
import cloud.CloudServer;
import cloud.CloudState;
import testsupport.AppHost;

/** What the account tests share: a user's tap and typing, a signed-in user, and what the cloud stand-in received. */
public final class AccountKit {
    private AccountKit() {
    }

    /**
     * A tap as a user makes it, not within the double-tap guards of the previous one (the screens' 400 ms throttle and
     * ButterKnife's one-frame debounce, whose re-enabling post is lost when a screen closes first).
     */
    public static void tap(View view) {
        ClickThrottle.lastClickTime = 0;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The app holds and keeps a live session of the account with the home as its current one, as after a login. */
    public static void signIn(CloudState.Account account, CloudState.Home home) {
        AccountInfoModel info = Repository.getInstance().accountInfo;
        info.userId = account.usrId;
        info.phoneNum = account.phoneNum;
        info.sessionId = CloudServer.state.newSession(account);
        info.loginIdType = account.loginIdType;
        info.currentHomeId = home == null ? "" : home.homeId;
        ((AccountSession) Repository.getInstance().sessionDao).saveSession();
        // as the login screens do: replies cached for another session are not reused; and, as in a new process, no
        // request is left waiting (one sent by an earlier test's screen never answers once that screen is gone)
        RequestTimeouts.clearRequestCache();
        RequestTimeouts.timeoutModels.clear();
        // nor a dialog of an earlier screen in the shared slot that the error notices reuse
        AlertDialogUtil.getInstance().dialog = null;
        AlertDialogUtil.isDialogLocked = false;
    }

    /**
     * The user tab of the tab host, once it has shown what it loads on opening (the user's authority in the home), as a
     * user sees it before tapping a row.
     */
    public static UserFragment userTab(StartActivity start) {
        tap(start, 2131297384);
        AppHost.waitFor(() -> start.userFragment != null && start.userFragment.permission != -1);
        return start.userFragment;
    }

    /**
     * The calls the cloud stand-in received, read through their text: the stand-in's Gson classes live outside the
     * test's sandbox.
     */
    public static List<JsonObject> received() {
        List<JsonObject> calls = new ArrayList<>();
        synchronized (CloudServer.received) {
            for (Object call : (List<?>) CloudServer.received) {
                calls.add(JsonParser.parseString(call.toString()).getAsJsonObject());
            }
        }
        return calls;
    }

    /** The params of the last call on the path, or null. */
    public static JsonObject last(String path) {
        List<JsonObject> calls = received();
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (path.equals(calls.get(i).get("path").getAsString())) {
                return calls.get(i).getAsJsonObject("body").getAsJsonObject("params");
            }
        }
        return null;
    }

    public static int count(String path) {
        int n = 0;
        for (JsonObject call : received()) {
            if (path.equals(call.get("path").getAsString())) {
                n++;
            }
        }
        return n;
    }

    /** The paths of the calls received so far, for failure messages. */
    public static String paths() {
        StringBuilder text = new StringBuilder();
        for (JsonObject call : received()) {
            text.append(call.get("path").getAsString()).append(' ');
        }
        return text.toString();
    }

    /** One of the stand-in's kept objects (a notice, a setting...) read through its text. */
    public static JsonObject read(Object kept) {
        return JsonParser.parseString(String.valueOf(kept)).getAsJsonObject();
    }
}
