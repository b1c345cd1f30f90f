/*
 * Runs the 60-second resend countdown for the SMS code on the unregister screen through
 * timerHandler messages. Message 0 stores the send time in shared preferences, starts ticking and
 * makes the code label unclickable. Message 1 recomputes the remaining seconds from the stored
 * time every 100 ms. Message 2 restores the label text and clickability. The remaining time is
 * always measured from the stored send time, not from when ticking began.
 */
package app.ui.family.callbacks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_3_SMS;

import java.util.Objects;

public final class UnregisterSmsHandler implements Handler.Callback {
    public final UnregisterActivity_3_SMS activity;

    public UnregisterSmsHandler(UnregisterActivity_3_SMS unregisterActivity_3_SMS) {
        activity = unregisterActivity_3_SMS;
    }

    @Override
    public final boolean handleMessage(Message it) {
        UnregisterActivity_3_SMS unregisterActivity3SMS = activity;
        Objects.requireNonNull(unregisterActivity3SMS);
        if (it.what == 1) {
            Long systemCurrentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = DataManager.instance.prefs;
            // Counts whole seconds since the last send, so a send 25,400 ms ago gives 25. A
            // missing key reads as 0, which gives a huge value that ends the countdown at once.
            Long countdown = (systemCurrentTime - sharedPreferences.getLong("SmsSendTime", 0)) / 1000L;
            // Pending messages are cleared first, so at most one tick stays queued.
            unregisterActivity3SMS.timerHandler.removeCallbacksAndMessages(null);
            if (countdown >= 60) {
                unregisterActivity3SMS.timerHandler.sendEmptyMessage(2);
            } else {
                // 60 - countdown is computed before the string join, so 25 elapsed seconds shows
                // 35 followed by the reacquire text.
                unregisterActivity3SMS.tv_unregister_get_code.setText(60 - countdown + unregisterActivity3SMS.getString(R.string.unregister_sms_code_reacquired));
                unregisterActivity3SMS.timerHandler.sendEmptyMessageDelayed(1, 100);
            }
        } else if (it.what == 0) {
            Long systemCurrentTime = System.currentTimeMillis();
            SharedPreferences sharedPreferences = DataManager.instance.prefs;
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putLong("SmsSendTime", systemCurrentTime);
            // apply() writes to disk asynchronously but updates the in-memory value at once, so
            // message 1 reads the new time.
            edit.apply();
            unregisterActivity3SMS.timerHandler.sendEmptyMessage(1);
            unregisterActivity3SMS.tv_unregister_get_code.setClickable(false);
        } else if (it.what == 2) {
            // sendEnabled chooses between the first-time label and the resend label.
            if (unregisterActivity3SMS.sendEnabled) {
                unregisterActivity3SMS.tv_unregister_get_code.setText(unregisterActivity3SMS.getString(R.string.get_sms_code));
            } else {
                unregisterActivity3SMS.tv_unregister_get_code.setText(unregisterActivity3SMS.getString(R.string.resend));
            }
            unregisterActivity3SMS.timerHandler.removeCallbacksAndMessages(null);
            // The label becomes clickable again only here, once the countdown has ended.
            unregisterActivity3SMS.tv_unregister_get_code.setClickable(true);
        }
        return false;
    }
}
