/*
 * Confirm callback built for LoginSmsActivity whose constructor keeps nothing and whose two button
 * handlers do nothing, so either button changes no state here.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class LoginSmsEmptyDialogCallback implements AlertDialogUtil.ConfirmCallback {

    public LoginSmsEmptyDialogCallback(LoginSmsActivity mobileLoginActivity) {
    }

    @Override
    public void onPositive(AlertDialog dialog) {

    }

    @Override
    public void onNegative() {
    }
}
