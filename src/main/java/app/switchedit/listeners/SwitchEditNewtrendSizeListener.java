/*
 * Applies a pick from the fresh-air mode list and keeps the airflow choice valid for it. In mode 2
 * (heat exchange) the size list has quiet at index 1, with weak and strong one step later than in
 * the normal list. So airFlowIndex moves up on entering that mode and down on leaving it. Then the
 * size subtitle, the size picker's list and selection, and innovationSettingItem's airflow and
 * operation mode are rebuilt from the new indices.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchEditNewtrendSizeListener implements OnOptionsSelectListener {
    public final SwitchEditActivity activity;

    public SwitchEditNewtrendSizeListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int positionOptions1, int positionOptions2, int positionOptions3, View v) {
        // 新风
        activity.switch_newtrend_mode.setSubtitle(activity.modeOptions.get(positionOptions1));

        // Entering mode 2: for example, weak at index 1 becomes index 2, which is still weak in
        // the heat-exchange list; index 0 stays 0.
        if (positionOptions1 == 2 && activity.modeIndex != 2) {
            if (activity.airFlowIndex != 0) {
                activity.airFlowIndex = activity.airFlowIndex + 1;
            }
        }

        // Leaving mode 2: strong at 3 becomes 2; quiet at 1 is kept and reads as weak in the
        // normal list.
        if (positionOptions1 != 2 && activity.modeIndex == 2) {
            if (activity.airFlowIndex > 1) {
                activity.airFlowIndex = activity.airFlowIndex - 1;
            }
        }
        // Mode 0 always ends with airflow 0, whatever the shifts above did.
        if (positionOptions1 == 0) {
            activity.airFlowIndex = 0;
        }

        // Updated only now, because both shift checks above compare against the previous mode.
        activity.modeIndex = positionOptions1;
        if (positionOptions1 == 2) {
            // 换气
            activity.switch_newtrend_size.setSubtitle(activity.heatExchangeSizeOptions.get(activity.airFlowIndex));
            activity.newtrendSizePicker.setSelectOptions(activity.airFlowIndex);
            activity.newtrendSizePicker.setPicker(activity.heatExchangeSizeOptions, null, null);
            if (activity.airFlowIndex == 1) {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeQuiet;
            } else if (activity.airFlowIndex == 2) {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
            } else if (activity.airFlowIndex == 3) {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
            } else {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.None;
            }

        } else {
            // airFlowIndex must be in range for normalSizeOptions here.
            activity.switch_newtrend_size.setSubtitle(activity.normalSizeOptions.get(activity.airFlowIndex));
            activity.newtrendSizePicker.setSelectOptions(activity.airFlowIndex);
            activity.newtrendSizePicker.setPicker(activity.normalSizeOptions, null, null);
            if (activity.airFlowIndex == 1) {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
            } else if (activity.airFlowIndex == 2) {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
            } else {
                activity.innovationSettingItem.nwAirFlow = NWAirFlowType.None;
            }
        }
        // Any mode outside 1 to 3, such as 0, maps to None.
        if (activity.modeIndex == 1) {
            activity.innovationSettingItem.nwOperationMode = NWOperationModeType.NWOperationModeTypeAuto;
        } else if (activity.modeIndex == 2) {
            activity.innovationSettingItem.nwOperationMode = NWOperationModeType.NWOperationModeTypeHeatExchange;
        } else if (activity.modeIndex == 3) {
            activity.innovationSettingItem.nwOperationMode = NWOperationModeType.NWOperationModeTypeNormalVentilation;
        } else {
            activity.innovationSettingItem.nwOperationMode = NWOperationModeType.None;
        }

        activity.refreshSaveButton();
    }
}
