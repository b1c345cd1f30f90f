/*
 * Static helpers with no state beyond the shared timeZone field. getLoginIntent reads the stored
 * login mode and picks one of the two login screens. The other methods are thin aliases of it, or
 * null-tolerant string helpers for labels. Every login alias returns exactly what getLoginIntent
 * builds, so changing the screen choice there changes it for all callers.
 */
package app.cache;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

import java.util.TimeZone;

/**
 * The intent to the login screen the user last chose, and small display helpers of the screens.
 */
public final class LoginIntents {
    /** Time zone the sleep-time pickers format in; set by the sleep settings screen. */
    public static TimeZone timeZone;

    /**
     * Private so the class is never instantiated; it holds only static members.
     */
    private LoginIntents() {
    }

    /**
     * The login screen of the stored "loginMode" ("data" preferences): 0 is the SMS login, any
     * other value the password login.
     */
    public static Intent getLoginIntent(Context context) {
        // A missing key defaults to 1, so a fresh install opens the password login.
        int loginMode = context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt("loginMode", 1);
        Intent intent = new Intent(context, loginMode == 0 ? LoginSmsActivity.class : LoginActivity.class);
        // Starting an activity from a non-Activity context, such as the application context or a
        // service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The name cut to at most maxLength characters, "..." marking a cut. */
    public static String shortenName(String name, int maxLength) {
        if (name == null || name.length() <= maxLength) {
            return name;
        }
        // Example: shortenName("Bedroom", 3) returns "Bed...", so the result can be up to three
        // characters longer than maxLength.
        return name.substring(0, maxLength) + "...";
    }

    /** Text for a label: a missing text shows as empty. */
    public static String toDisplayText(String text) {
        return text == null ? "" : text;
    }

    /* The other names the callers use for the two helpers above. */
    public static Intent createLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent buildLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent newIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent createIntent(Context context) {
        return getLoginIntent(context);
    }

    public static Intent getLocalLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    public static String format(String text) {
        return toDisplayText(text);
    }
}
