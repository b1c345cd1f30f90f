/*
 * Enables the sleep response button of the day-data fragment when the published settings contain
 * an entry whose sleepSensorDeviceId equals the fragment's deviceId. canRespond is reset to false
 * before the search and set to true on the first match, which ends the loop. A null list changes
 * nothing. The button is never disabled here, so without a match it keeps its earlier state.
 */
package app.device.lightinggateway;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.device.SleepingMeterDataDayFragment;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public class PleasantSleepObserver implements Observer {
    public final SleepingMeterDataDayFragment fragment;

    public PleasantSleepObserver(SleepingMeterDataDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<PleasantSleepSettingInfoModel> pleasantList = (ArrayList<PleasantSleepSettingInfoModel>) o;
        if (pleasantList != null) {
            fragment.canRespond = false;
            for (PleasantSleepSettingInfoModel psm : pleasantList) {
                if (fragment.deviceId.equals(psm.sleepSensorDeviceId)) {
                    fragment.canRespond = true;
                    fragment.sleepResponseButton.setAlpha(1f);
                    fragment.sleepResponseButton.setEnabled(true);
                    break;
                }
            }
        }
    }
}
