/*
 * Reacts to the sleeping-meter registration result. The shared loading dialog is always dismissed.
 * When the map's "register" entry equals 1, the personal-info screen is opened for the meter's
 * device and this screen finishes.
 */
package app.device.callback;

import android.content.Intent;

import com.zennolor.healthyhousingsystem.ui.activity.device.PersonalInfoActivity;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Map;

public class SleepingMeterRegisterObserver implements androidx.lifecycle.Observer {
    public final SelectSettingSleepingMeterActivity activity;

    public SleepingMeterRegisterObserver(SelectSettingSleepingMeterActivity selectSettingSleepingMeterActivity) {
        this.activity = selectSettingSleepingMeterActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        Map<String, Integer> registerMap = (Map) obj;
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // Any other outcome leaves the user on this screen with only the dialog closed. That
        // covers a missing key, a null value, or a number other than 1.
        Integer result = 0;
        if (registerMap.containsKey("register") && (result = registerMap.get("register")) != null && result.intValue() == 1) {
            Intent intent = new Intent(this.activity.context, PersonalInfoActivity.class);
            // The extras pass PersonalInfoActivity the constant "closeAll", this screen's pageTag
            // under closeActivity, a true loadData flag and the meter's deviceId.
            intent.putExtra("PersonalInfoActivity", "closeAll");
            intent.putExtra("closeActivity", this.activity.pageTag);
            intent.putExtra("loadData", true);
            intent.putExtra("deviceId", this.activity.sleepMeter.deviceId);
            this.activity.context.startActivity(intent);
            // finish is called after startActivity, so this screen closes once the next one has
            // been launched.
            this.activity.finish();
        }
    }
}
