/*
 * Handles each find-password result by hiding the loading dialog, and if the result map holds key
 * 1, opens InputVerificationCodeActivity with the page's phone number as the phoneNum extra.
 */
package app.ui.login.callbacks;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.login.FindPassword;
import com.zennolor.healthyhousingsystem.ui.activity.login.InputVerificationCodeActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Map;

public class FindPasswordResultObserver implements androidx.lifecycle.Observer {

    public final FindPassword findPassword;

    public FindPasswordResultObserver(FindPassword password) {
        this.findPassword = password;
    }

    @Override
    public void onChanged(Object o) {
        // The dismissal runs before the key check, so the loading dialog also closes for results
        // without key 1; a null value still throws on containsKey.
        Map result = (Map) o;
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // The key is the Integer 1 after autoboxing, so a map keyed by the String "1" would not
        // match.
        if (result.containsKey(1)) {
            Intent intent = new Intent(this.findPassword, InputVerificationCodeActivity.class);
            intent.putExtra("phoneNum", findPassword.phoneNumber);
            findPassword.startActivity(intent);
        }
    }
}
