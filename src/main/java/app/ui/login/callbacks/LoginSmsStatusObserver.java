/*
 * Routes LoginSmsActivity by the first matching marker key in the status map, in this order:
 * disAgreementFlag, noHomeList, noHomeName, hasHome, ChooseDefaultFamilyList, then getSmsCode.
 * Navigation branches open the next page and finish this one. getSmsCode keeps the page and
 * disables the get-code control while recording the send time. Every non-null map ends with the
 * loading dialog dismissed; a null map is ignored and leaves it showing.
 */
package app.ui.login.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.StartActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.AddHomeFamilyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.ChooseDefaultFamilyList;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.PolicyActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.SetFamilyName;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Objects;

public final class LoginSmsStatusObserver implements androidx.lifecycle.Observer {

    public final LoginSmsActivity loginSmsActivity;

    @Override
    public final void onChanged(Object obj) {
        LoginSmsActivity loginSmsActivity2 = this.loginSmsActivity;
        Map map = (Map) obj;
        Objects.requireNonNull(loginSmsActivity2);
        if (map != null) {
            // Tested first, so the policy page wins over any home-status key present in the same
            // map.
            if (map.containsKey("disAgreementFlag")) {
                loginSmsActivity2.startActivity(new Intent(loginSmsActivity2.context, PolicyActivity.class));
                loginSmsActivity2.finish();
            } else if (map.containsKey("noHomeList")) {
                // For session loginIdType 2 the user stays here: a one-button dialog with a string
                // resource is shown, codeViewModel logs out and the login button is re-enabled.
                // Other types go to AddHomeFamilyActivity.
                if (DataManager.instance.getCurrentSession().loginIdType == 2) {
                    AlertDialogUtil.getInstance().showOneButtonDialog(loginSmsActivity2, loginSmsActivity2.getString(2131755413), true);
                    loginSmsActivity2.codeViewModel.logout(true);
                    loginSmsActivity2.updateLoginButton(true);
                    loginSmsActivity2.loginButton.setEnabled(true);
                } else {
                    loginSmsActivity2.startActivity(new Intent(loginSmsActivity2.context, AddHomeFamilyActivity.class));
                    loginSmsActivity2.finish();
                }
            } else if (map.containsKey("noHomeName")) {
                loginSmsActivity2.startActivity(new Intent(loginSmsActivity2.context, SetFamilyName.class));
                loginSmsActivity2.finish();
            } else if (map.containsKey("hasHome")) {
                loginSmsActivity2.startActivity(new Intent(loginSmsActivity2.context, StartActivity.class));
                loginSmsActivity2.finish();
            } else if (map.containsKey("ChooseDefaultFamilyList")) {
                Intent intent = new Intent(loginSmsActivity2, ChooseDefaultFamilyList.class);
                // The value must be an ArrayList of Parcelable items, forwarded under the homeList
                // extra key.
                intent.putParcelableArrayListExtra("homeList", (ArrayList) map.get("ChooseDefaultFamilyList"));
                loginSmsActivity2.startActivity(intent);
                loginSmsActivity2.finish();
            } else if (map.containsKey("getSmsCode")) {
                // Clears firstShow and disables the get-code view, so no second request can start
                // from that view while it shows the string resource.
                boolean unused = loginSmsActivity2.firstShow = false;
                loginSmsActivity2.getSmsCodeView.setEnabled(false);
                loginSmsActivity2.getSmsCodeView.setText(loginSmsActivity2.getText(2131755706));
                // Mode 0 is MODE_PRIVATE. The send time, in milliseconds since the epoch, goes
                // under get_sms_code in the data preferences file, so it survives the activity
                // being recreated; apply writes asynchronously.
                SharedPreferences.Editor edit = loginSmsActivity2.context.getSharedPreferences("data", 0).edit();
                edit.putLong("get_sms_code", new Date().getTime());
                edit.apply();
            }
            // Outside the branch chain, so it also runs for a map with none of the keys.
            AlertDialogUtil.getInstance().dismissLoadingDialog();
        }
    }

    public LoginSmsStatusObserver(LoginSmsActivity loginSmsActivity2) {
        this.loginSmsActivity = loginSmsActivity2;
    }
}
