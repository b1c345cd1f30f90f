/*
 * Observes a map result, closes the shared loading dialog, and starts the activity's resend
 * countdown only when the map contains key 1.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.InputVerificationCodeActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Map;

public class CountdownStartHandler implements androidx.lifecycle.Observer {
    public final InputVerificationCodeActivity activity;

    public CountdownStartHandler(InputVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Unchecked cast: a value that is not a Map throws ClassCastException.
        Map<Integer, String> result = (Map<Integer, String>) o;

        // Dismiss the loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();

        if (result.containsKey(1)) {
            InputVerificationCodeActivity codeActivity = this.activity;
            // 60000 ms gives a 60-second countdown.
            codeActivity.startCountDown(60000L);
        }
    }
}
