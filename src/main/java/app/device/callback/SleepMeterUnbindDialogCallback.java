/*
 * Confirmation callback whose positive button does nothing. Its negative button finishes both the
 * sleep meter setting screen and the selection screen, by name through MyApplication.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepMeterSettingActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SleepMeterUnbindDialogCallback implements AlertDialogUtil.ConfirmCallback {
    public SleepMeterUnbindDialogCallback(Object handler) {
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
        // The setting screen is finished before the selection screen.
        MyApplication.finishActivity("SleepMeterSettingActivity");
        MyApplication.finishActivity("SelectSettingSleepingMeterActivity");
    }
}
