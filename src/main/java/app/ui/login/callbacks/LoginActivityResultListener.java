/*
 * Closes LoginActivity when the activity it launched returns result code 1; any other code,
 * including RESULT_CANCELED (0) or RESULT_OK (-1), leaves the login page open.
 */
package app.ui.login.callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;

import java.util.Objects;

public final class LoginActivityResultListener implements androidx.activity.result.ActivityResultCallback {

    public final LoginActivity loginActivity;

    @Override
    public final void onActivityResult(Object obj) {
        Activity loginActivity2 = this.loginActivity;
        ActivityResult activityResult = (ActivityResult) obj;
        Objects.requireNonNull(loginActivity2);
        // Compared with the literal 1 rather than RESULT_OK, so the launched page must set exactly
        // 1 for login to close.
        if (activityResult.getResultCode() == 1) {
            loginActivity2.finish();
        }
    }

    public LoginActivityResultListener(LoginActivity loginActivity2) {
        this.loginActivity = loginActivity2;
    }
}
