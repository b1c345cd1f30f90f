/*
 * Forwards a click on a pleasant sleep switch setting to the adapter's callback as a request to
 * flip its validity. The click is dropped when ClickThrottle refuses it or SmartFragment has a
 * scan pending.
 */
package app.control.adapter;

import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.fragment.SmartFragment;

import app.cache.ClickThrottle;

import java.util.Objects;

/**
 * Handles click events for pleasant sleep switch settings.
 * Triggers selection callback for sleep-related switch settings if allowed.
 */
public final class SwitchPleasantSleepClickListener implements View.OnClickListener {
    public final SwitchListAdapter adapter;
    public final SwitchPleasantSleepSettingInfoModel settingInfo;

    public SwitchPleasantSleepClickListener(SwitchListAdapter switchListAdapter, SwitchPleasantSleepSettingInfoModel switchPleasantSleepSettingInfoModel) {
        this.adapter = switchListAdapter;
        this.settingInfo = switchPleasantSleepSettingInfoModel;
    }

    @Override
    public final void onClick(View view) {
        SwitchListAdapter switchListAdapter = this.adapter;
        SwitchSettingInfoModel switchSettingInfoModel = this.settingInfo;
        // Throws NullPointerException if no adapter was supplied.
        Objects.requireNonNull(switchListAdapter);
        // A refused click returns before isScanPending is read; either condition alone stops the
        // callback.
        if (!ClickThrottle.isClickAllowed() || SmartFragment.isScanPending) {
            return;
        }
        // Sends the negated isValid, so an invalid setting asks for true, tagged with the pleasant
        // sleep control type.
        switchListAdapter.callback.onSwitchSelected(switchSettingInfoModel, !switchSettingInfoModel.isValid, SwitchControlType.SwitchControlTypePleasantSleep);
    }
}
