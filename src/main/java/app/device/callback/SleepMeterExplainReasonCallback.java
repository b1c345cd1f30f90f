/*
 * PermissionX callback for the sleep meter selection screen: when permissions need explaining, it
 * shows the library's reason dialog for the denied list, with the app's explanation text and
 * confirm and cancel labels. The same dialog is shown whether or not the explanation comes before
 * the request.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingSleepingMeterActivity;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public class SleepMeterExplainReasonCallback implements ExplainReasonCallbackWithBeforeParam {
    private final SelectSettingSleepingMeterActivity activity;

    public SleepMeterExplainReasonCallback(SelectSettingSleepingMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.msg60),
                activity.getString(R.string.confirm), activity.getString(R.string.cancel));
    }
}
