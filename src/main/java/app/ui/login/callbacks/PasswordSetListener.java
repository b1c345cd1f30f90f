/*
 * Reacts to the password setup result. The loading dialog is dismissed for either outcome, and on
 * true the finished screen opens and the setup screen closes.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.SetUpPassword;
import com.zennolor.healthyhousingsystem.ui.activity.login.UpdateFinished;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import androidx.lifecycle.Observer;

public class PasswordSetListener implements Observer {
    public final SetUpPassword activity;

    public PasswordSetListener(SetUpPassword setUpPassword) {
        activity = setUpPassword;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing requires a non-null value.
        Boolean response = (Boolean) o;
        // Because the dialog is dismissed before the check, a false result leaves the user on the
        // form without the spinner.
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        if (response) {
            Intent intent = new Intent(activity, UpdateFinished.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
