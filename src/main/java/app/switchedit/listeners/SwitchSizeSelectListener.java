/*
 * Maps an airflow picker choice onto the activity's innovationSettingItem.nwAirFlow and the
 * switch_newtrend_size subtitle. The option list and the index-to-type mapping both depend on the
 * modeIndex chosen earlier, so that mode must already be set. Index 0, or any index without a
 * mapping, resets the newtrend mode and sets nwAirFlow to None.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchSizeSelectListener implements OnOptionsSelectListener {
    public final SwitchEditActivity activity;

    public SwitchSizeSelectListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int index, int option2, int option3, View v) {
        activity.airFlowIndex = index;
        // Mode 2 offers three airflow levels, the other modes two
        if (activity.modeIndex == 2) {
            activity.switch_newtrend_size.setSubtitle(activity.heatExchangeSizeOptions.get(index));
            // In mode 2, indices 1 to 3 give Quiet, WeakWind and StrongWind. For example, index 2
            // gives WeakWind and takes its subtitle from heatExchangeSizeOptions.
            if (activity.airFlowIndex == 1)
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeQuiet;
            else if (activity.airFlowIndex== 2)
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
            else if (activity.airFlowIndex == 3)
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
            else {
                SwitchEditActivity.resetNewtrendMode(activity);
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.None;
            }

        } else {
            activity.switch_newtrend_size.setSubtitle(activity.normalSizeOptions.get(index));
            // Other modes skip Quiet: index 1 gives WeakWind and index 2 gives StrongWind. The
            // same index 2 therefore means StrongWind here, with its subtitle taken from
            // normalSizeOptions.
            if (activity.airFlowIndex == 1)
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
            else if (activity.airFlowIndex== 2)
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
            else {
                SwitchEditActivity.resetNewtrendMode(activity);
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.None;

            }
        }
        activity.refreshSaveButton();
    }
}
