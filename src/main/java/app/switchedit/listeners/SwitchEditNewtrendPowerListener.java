/*
 * Applies a pick from the fresh-air power list. It stores the index, shows its label and turns the
 * mode and size switches on or off. Index 0 counts as off and any other index as on, and that
 * state is also written to innovationSettingItem.nwActionStatus.
 */
package app.switchedit.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

public class SwitchEditNewtrendPowerListener implements OnOptionsSelectListener {
    public final SwitchEditActivity activity;

    public SwitchEditNewtrendPowerListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int positionOptions1, int positionOptions2, int positionOptions3, View v) {
        // Stored first, because the check below and the submit listener both read
        // newtrendPowerIndex.
        activity.newtrendPowerIndex = positionOptions1;
        // 新风功能switch
        activity.newtrend_power.setSubtitle(activity.powerOptions.get(positionOptions1));
        // 新风模式
        if (activity.newtrendPowerIndex == 0) {
            activity.switch_newtrend_mode.setClickEnabled(false);
            activity.switch_newtrend_size.setClickEnabled(false);
            activity.innovationSettingItem.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
        } else {
            activity.switch_newtrend_mode.setClickEnabled(true);
            activity.switch_newtrend_size.setClickEnabled(true);
            activity.innovationSettingItem.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
        }
        // Called last, after the index and status are updated.
        activity.refreshSaveButton();
    }
}
