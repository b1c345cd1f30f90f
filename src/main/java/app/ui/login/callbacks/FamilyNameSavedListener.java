/*
 * When the family name save reports true, dismisses the loading dialog and restarts the app at
 * StartActivity in a fresh task. A false result does nothing.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.SetFamilyName;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import androidx.lifecycle.Observer;

public class FamilyNameSavedListener implements Observer {
    public final SetFamilyName activity;

    public FamilyNameSavedListener(SetFamilyName setFamilyName) {
        activity = setFamilyName;
    }

    @Override
    public void onChanged(Object o) {
        // The value is unboxed, so it must be non-null.
        boolean saved = (boolean) o;
        if (saved) {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            Intent intent = new Intent(activity, StartActivity.class);
            // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so back cannot
            // return to the name form.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }
}
