/*
 * Observer for the lighting settings result status: every change dismisses the shared loading
 * dialog, and only the exact string "success" closes this screen and the
 * "SelectSettingLightingGwActivity" screen.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.LightingSystemSettingActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import androidx.lifecycle.Observer;

public class LightingSettingResultCallback implements Observer {

    public final LightingSystemSettingActivity activity;

    public LightingSettingResultCallback(LightingSystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        String status = (String) value;
        AlertDialogUtil.getInstance().dismissLoadingDialog();

        // Any other status, including null, leaves both screens open.
        if ("success".equals(status)) {
            MyApplication.finishActivity("SelectSettingLightingGwActivity");
            activity.finish();
        }
    }
}
