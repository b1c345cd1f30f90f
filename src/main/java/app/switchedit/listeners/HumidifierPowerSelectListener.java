/*
 * Applies a power picker choice to the shared SwitchEditActivity. It stores the chosen index,
 * shows the chosen power option as the humidifier_power subtitle and sets the humidifier action
 * status. refreshSaveButton runs last, so it sees the updated fields.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class HumidifierPowerSelectListener implements OnOptionsSelectListener {
    public final SwitchEditActivity activity;

    public HumidifierPowerSelectListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int index, int option2, int option3, View v) {
        activity.humidifierPowerIndex = index;
        activity.humidifier_power.setSubtitle(activity.powerOptions.get(index));
        // Index 0 is the off entry: the status becomes Off and the switch_humidifier_size row
        // stops taking clicks. Any other index, such as 1 or 2, sets the status to On and enables
        // that row.
        if (activity.humidifierPowerIndex == 0) {
            activity.innovationSettingItem.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
            activity.switch_humidifier_size.setClickEnabled(false);
        } else {
            activity.innovationSettingItem.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
            activity.switch_humidifier_size.setClickEnabled(true);
        }
        activity.refreshSaveButton();
    }
}
