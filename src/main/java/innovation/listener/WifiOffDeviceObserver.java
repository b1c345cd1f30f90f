/*
 * Watches device data for InnovationWifiOffActivity. Once the device reports online, it opens the
 * home or vacation screen and finishes the offline screen. Changes are ignored while the activity
 * is not resumed or the bean is null, and any offline value other than 0 keeps the screen.
 */
package innovation.listener;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationHomeActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationVacationActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.activity.InnovationWifiOffActivity;
import com.zennolor.healthyhousingsystem.ui.innovationsystem.bean.InnovationDeviceBean;

import app.util.CommonUtil;

import app.innovation.support.InnovationStateManager;

public final class WifiOffDeviceObserver implements Observer {

    public final InnovationWifiOffActivity activity;

    public WifiOffDeviceObserver(InnovationWifiOffActivity wifiOffActivity) {
        this.activity = wifiOffActivity;
    }

    @Override
    public void onChanged(Object value) {
        InnovationDeviceBean bean = (InnovationDeviceBean) value;
        // Returning here means a change that arrives while paused causes no navigation.
        if (!activity.resumed || bean == null) {
            return;
        }
        if (bean.getOffline() == 0) {// 离线状态值 0:在线 1:离线
            // 判断模式
            int aiMode = InnovationStateManager.getInstance()
                    .getCachedValue("aiM", bean.getAiM());
            // With a cached aiM of 4, InnovationStateManager.mode picks the target: 1 gives home,
            // 2 gives vacation, and any other mode stays on this screen.
            if (aiMode == 4) {
                if (InnovationStateManager.getInstance().mode == 1 &&
                        !CommonUtil.isInnovationActivityTop(activity,
                                InnovationHomeActivity.class.getName())) {
                    // Home is opened with the action "INTENT_FLAG_SERVICE", only if it is not
                    // already on top; when it is on top, this screen is not finished either.
                    Intent mainIntent = new Intent(activity,
                            InnovationHomeActivity.class);
                    mainIntent.setAction("INTENT_FLAG_SERVICE");
                    activity.startActivity(mainIntent);
                    // finish current activity
                    CommonUtil.finishActivity(activity);
                }
                // 休假
                if (InnovationStateManager.getInstance().mode == 2 &&
                        !CommonUtil.isInnovationActivityTop(activity,
                                InnovationVacationActivity.class.getName())) {
                    // Vacation is opened only if it is not already on top, and only then is this
                    // screen finished.
                    activity.startActivity(
                            new Intent(activity, InnovationVacationActivity.class));
                    // finish current activity
                    CommonUtil.finishActivity(activity);
                }
            } else {
                // Any aiM other than 4 goes straight to home, with no action set and no top check.
                activity.startActivity(
                        new Intent(activity, InnovationHomeActivity.class));
                // finish current activity
                CommonUtil.finishActivity(activity);
            }
        }
    }
}
