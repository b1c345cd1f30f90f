/*
 * Timer task for LoginSmsActivity that runs on the Timer's background thread, so it posts a
 * SmsCountdownTask through runOnUiThread to keep view updates on the main thread.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

import java.util.TimerTask;

public class LoginSmsRefreshTask extends TimerTask {

    public final LoginSmsActivity loginSmsActivity;

    public LoginSmsRefreshTask(LoginSmsActivity activity) {
        loginSmsActivity = activity;
    }

    @Override
    public void run() {
        loginSmsActivity.runOnUiThread(new SmsCountdownTask(loginSmsActivity));
    }
}
