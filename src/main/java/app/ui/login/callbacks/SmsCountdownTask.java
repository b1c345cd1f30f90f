/*
 * Updates the login screen's get-code button from the time stored under "get_sms_code" in the
 * "data" preferences. Within 60 seconds it shows the remaining seconds and stays disabled; after
 * that it shows the get or resend text. The phone number check then overrides enablement.
 */
package app.ui.login.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.login.LoginSmsActivity;

import java.util.Date;

public class SmsCountdownTask implements Runnable {
    public final LoginSmsActivity activity;

    public SmsCountdownTask(LoginSmsActivity loginSmsActivity) {
        activity = loginSmsActivity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void run() {
        long savedAt = activity.context.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("get_sms_code", 0);
        long diff = new Date().getTime() - savedAt;
        // Saved 15,000 ms ago gives 60 - 15 = 45 and a "45s" label. At exactly 60,000 ms the label
        // shows "0s" and stays disabled, because only a difference above 60,000 enables the
        // button.
        long leftSeconds = 60 - diff / 1000;
        String phoneNumber = activity.phoneEdit.getText().toString();
        boolean enable = false;
        int colorId = activity.getColor(R.color.color_green);
        if (diff > 60 * 1000) {
            if (activity.firstShow) {
                activity.getSmsCodeView.setText(activity.getText(R.string.get_sms_code));
            } else {
                activity.getSmsCodeView.setText(activity.getText(R.string.resend));
            }
            enable = true;
        } else {
            activity.getSmsCodeView.setText(leftSeconds + "s" + activity.getText(R.string.sms_code_reacquired));
        }
        // Only an 11-character number not starting with "999" can enable the button. Any other
        // number disables it and uses color_green_3, even after the 60 seconds.
        if (phoneNumber.length() != 11 || phoneNumber.startsWith("999")) {
            enable = false;
            colorId = activity.getColor(R.color.color_green_3);
        }
        activity.getSmsCodeView.setEnabled(enable);
        activity.getSmsCodeView.setTextColor(colorId);
    }
}
