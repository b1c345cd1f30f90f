/*
 * Forwards a click on an integration switch setting to the adapter's callback as a request to flip
 * its validity. The click passes only when ClickThrottle allows it and SmartFragment has no scan
 * pending.
 */
package app.control.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;

import app.cache.ClickThrottle;

import java.util.Objects;

/**
 * Handles click events for switch innovation settings.
 * Triggers selection callback for integration switch settings if allowed.
 */
public final class SwitchInnovationClickListener implements View.OnClickListener {
    public final SwitchListAdapter adapter;
    public final SwitchInnovationSettingInfoModel settingInfo;

    public SwitchInnovationClickListener(SwitchListAdapter switchListAdapter, SwitchInnovationSettingInfoModel switchInnovationSettingInfoModel) {
        this.adapter = switchListAdapter;
        this.settingInfo = switchInnovationSettingInfoModel;
    }

    @Override
    public final void onClick(View view) {
        SwitchListAdapter switchListAdapter = this.adapter;
        SwitchSettingInfoModel switchSettingInfoModel = this.settingInfo;
        // Throws NullPointerException if no adapter was supplied.
        Objects.requireNonNull(switchListAdapter);
        // isClickAllowed is evaluated first; when it refuses, the static isScanPending flag is not
        // read.
        if (ClickThrottle.isClickAllowed() && !SmartFragment.isScanPending) {
            // Sends the negated isValid, so a valid setting asks for false, tagged with the
            // integration control type.
            switchListAdapter.callback.onSwitchSelected(switchSettingInfoModel, !switchSettingInfoModel.isValid, SwitchControlType.SwitchControlTypeIntegration);
        }
    }
}
