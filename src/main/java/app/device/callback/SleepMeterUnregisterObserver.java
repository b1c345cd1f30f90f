/*
 * Observer for the sleep meter unregister result, emitted as a map of keys to integer codes. It
 * hides the loading dialog through the AlertDialogUtil singleton. When the "unRegister" entry
 * equals 1, it finishes both the sleep meter setting and selection screens by name.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepMeterSettingActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.Map;

import androidx.lifecycle.Observer;

public class SleepMeterUnregisterObserver implements Observer {

    public SleepMeterUnregisterObserver(SleepMeterSettingActivity activity) {
    }

    @Override
    public void onChanged(Object o) {
        Map<String, Integer> resultRemoveName = (Map<String, Integer>) o;
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // A missing key, a null code or a code other than 1 leaves both screens open after the
        // dialog is hidden.
        if (resultRemoveName.containsKey("unRegister")) {
            //機器の削除設定
            Integer isResult1 = resultRemoveName.get("unRegister");
            if (isResult1 != null) {
                if (isResult1 == 1) {
                    MyApplication.finishActivity("SleepMeterSettingActivity");
                    MyApplication.finishActivity("SelectSettingSleepingMeterActivity");
                }
                    }
        }
    }
}
