/*
 * Refreshes InnovationVacationActivity on each device data change, updating its power state and
 * then checking device errors, but only while CommonUtil.isTopActivity reports that activity on
 * top.
 */
package innovation.listener;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import app.util.CommonUtil;

public final class VacationDeviceObserver implements Observer {

    public final InnovationVacationActivity activity;

    public VacationDeviceObserver(InnovationVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // A posted value that is not an InnovationDeviceBean fails this cast before the top check.
        InnovationDeviceBean bean = (InnovationDeviceBean) value;
        // 确保当前页面是此activity, 否则不对数据进行处理
        if (CommonUtil.isTopActivity(activity.getApplicationContext(),
                "InnovationVacationActivity")) {
            // Power state is updated before errors are checked, on the same change.
            activity.updatePowerState();
            activity.checkDeviceErrors();
        }
    }
}
