/*
 * Observer for a Boolean sleep-data result: every change dismisses the activity's loading dialog
 * and only true closes the activity, while false leaves it open and a null value fails when
 * unboxed.
 */
package app.device.callback;

import androidx.lifecycle.Observer;
import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingDataResponseActivity;

public class SleepDataResponseCallback implements Observer {

    public final SleepingDataResponseActivity activity;

    public SleepDataResponseCallback(SleepingDataResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Boolean result = (Boolean) value;
        activity.dialogUtil.dismissLoadingDialog();
        if (result) {
            activity.finish();
        }
    }
}
