/*
 * Radio-group handler that toggles the home fragment between two views: the air-quality view, or
 * device status with the keys row. It also sets the activity's exceptionFlag to 0 or 1 to match.
 */
package innovation.listener2;

import android.view.View;
import android.widget.RadioGroup;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.fragment.InnovationHomeFragment;

public final class HomeModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final InnovationHomeFragment fragment;

    // Constructor
    public HomeModeCheckListener(InnovationHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // air quality tab selected
        if (checkedId == 2131296766) {
            fragment.mAirQualityLayout.setVisibility(View.VISIBLE);
            fragment.mDeviceStatusLayout.setVisibility(View.GONE);
            fragment.exceptionLayout.setVisibility(View.GONE);
            fragment.activity.exceptionFlag = 0;
            fragment.keysLayout.setVisibility(View.GONE);
        } else {
            fragment.mAirQualityLayout.setVisibility(View.GONE);
            fragment.mDeviceStatusLayout.setVisibility(View.VISIBLE);
            fragment.activity.exceptionFlag = 1;
            fragment.keysLayout.setVisibility(View.VISIBLE);
        }
    }
}
