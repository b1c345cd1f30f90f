/*
 * Routes LoginActivity after login by which marker key the home-status map carries, testing
 * noHomeList, hasHome and ChooseDefaultFamilyList in that order so that only the first match acts.
 * Every non-null map ends with the loading dialog dismissed, even one holding none of the keys,
 * while a null map is ignored and the dialog stays up. Each navigating branch finishes the login
 * page, so back does not return to it.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.AddHomeFamilyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class LoginHomeStatusObserver implements androidx.lifecycle.Observer {

    public final LoginActivity loginActivity;

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity2 = this.loginActivity;
        Map map = (Map) obj;
        Objects.requireNonNull(loginActivity2);
        if (map != null) {
            if (map.containsKey("noHomeList")) {
                // When the session loginIdType is 2, a one-button dialog shows a string resource,
                // secondaryViewModel logs out and both enabling calls re-enable login so the user
                // can retry. Any other type goes to AddHomeFamilyActivity.
                if (DataManager.instance.getCurrentSession().loginIdType == 2) {
                    AlertDialogUtil.getInstance().showOneButtonDialog(loginActivity2, loginActivity2.getString(2131755413), false);
                    loginActivity2.secondaryViewModel.logout(true);
                    loginActivity2.setLoginButtonEnabled(true);
                    loginActivity2.loginButton.setEnabled(true);
                } else {
                    loginActivity2.startActivity(new Intent(loginActivity2.activityContext, AddHomeFamilyActivity.class));
                    loginActivity2.finish();
                }
            } else if (map.containsKey("hasHome")) {
                loginActivity2.startActivity(new Intent(loginActivity2.activityContext, StartActivity.class));
                loginActivity2.finish();
            } else if (map.containsKey("ChooseDefaultFamilyList")) {
                Intent intent = new Intent(loginActivity2, ChooseDefaultFamilyList.class);
                // The map value must be an ArrayList of Parcelable items; it is passed on under
                // the homeList extra key.
                intent.putParcelableArrayListExtra("homeList", (ArrayList) map.get("ChooseDefaultFamilyList"));
                loginActivity2.startActivity(intent);
                loginActivity2.finish();
            }
            // Sits outside the branches, so it runs for every non-null map.
            AlertDialogUtil.getInstance().dismissLoadingDialog();
        }
    }

    public LoginHomeStatusObserver(LoginActivity loginActivity2) {
        this.loginActivity = loginActivity2;
    }
}
