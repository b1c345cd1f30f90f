/*
 * Dialog callback on the login screen. Its negative action logs the account out, but only when the
 * stored phoneNum string is 4102 or 4117 and a session ID exists. Its positive action does
 * nothing.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.home.viewmodel.AccountViewModel;

public class LoginRetryCallback implements AlertDialogUtil.ConfirmCallback {
    public final LoginActivity activity;
    public final String phoneNum;
    public final boolean isRetry;

    public LoginRetryCallback(LoginActivity activity, String phoneNum, boolean isRetry) {
        this.activity = activity;
        this.phoneNum = phoneNum;
        this.isRetry = isRetry;
    }

    @Override
    public void onNegative() {
        // Only the exact strings 4102 and 4117 go further. equals throws NullPointerException if
        // phoneNum is null.
        if (phoneNum.equals("4102") || phoneNum.equals("4117")) {
            LoginActivity loginActivity = activity;
            boolean retry = isRetry;
            int defaultMode = LoginActivity.DEFAULT_MODE;

            // Logout is skipped when there is no session ID; TextUtils.isEmpty treats null and the
            // empty string alike.
            if (!TextUtils.isEmpty(Repository.getInstance().accountInfo.sessionId)) {
                androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(loginActivity);
                // The provider is scoped to the login activity, so it returns that activity's
                // existing AccountViewModel if one was already created.
                AccountViewModel accountViewModel = viewModelProvider.get(AccountViewModel.class);
                // The isRetry flag fixed at construction is passed on to logout.
                accountViewModel.logout(retry);
            }
        }
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // No action on positive
    }
}
