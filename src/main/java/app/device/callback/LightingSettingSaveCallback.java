/*
 * Observer for a Boolean save result on the lighting settings screen: it always dismisses the
 * loading dialog, then either closes this screen and the "SelectSettingLightingGwActivity" screen
 * on success or shows a retry dialog on failure.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingSystemSettingActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import androidx.lifecycle.Observer;

public class LightingSettingSaveCallback implements Observer {

    public final LightingSystemSettingActivity activity;

    public LightingSettingSaveCallback(LightingSystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A null value would throw a NullPointerException when it is unboxed in the if below.
        Boolean success = (Boolean) value;
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        if (success) {
            MyApplication.finishActivity("SelectSettingLightingGwActivity");
            activity.finish();
        } else {
            // Guests and other users get the same message and confirm text; only the second button
            // label differs, go_setting for guests and cancel otherwise.
            if (activity.isGuest) {
                LightingSystemSettingActivity.showRetryDialog(activity,
                        activity.getString(R.string.guest_retry_function_txt),
                        activity.getString(R.string.confirm),
                        activity.getString(R.string.go_setting));
            } else {
                LightingSystemSettingActivity.showRetryDialog(activity,
                        activity.getString(R.string.guest_retry_function_txt),
                        activity.getString(R.string.confirm),
                        activity.getString(R.string.cancel));
            }
        }
    }
}
