/*
 * Callback installed after a successful user change. Its negative action opens the family-name
 * setup screen from the owner's activity; its positive action does nothing.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.SetFamilyName;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class FamilyNameNavigator implements AlertDialogUtil.ConfirmCallback {
    public final ChangeUserResultHandler owner;

    public FamilyNameNavigator(ChangeUserResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onNegative() {
        // The current activity is not finished, so it stays on the back stack.
        Intent intent = new Intent(owner.activity, SetFamilyName.class);
        owner.activity.startActivity(intent);
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        // No action on positive
    }
}
