/*
 * Consumer that copies one pleasant-sleep entry from a switch-list response DTO into the held
 * SwitchPleasantSleepSettingInfoModel. The model is overwritten rather than added to, so after it
 * is applied across several entries, only the last entry's id, status and name remain.
 */
package syrirex.sleep;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.SwitchPleasantSleepSettingInfoModel;

import java.util.Objects;
import java.util.function.Consumer;

public final class SwitchPleasantSleepUpdater implements Consumer {
    public final SwitchPleasantSleepSettingInfoModel switchPleasantSleepModel;

    public SwitchPleasantSleepUpdater(SwitchPleasantSleepSettingInfoModel switchPleasantSleepSettingInfoModel) {
        this.switchPleasantSleepModel = switchPleasantSleepSettingInfoModel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ResGetSwitchListDto.PleasantSleepSettingList pleasantSleepSettingList = (ResGetSwitchListDto.PleasantSleepSettingList) obj;
        SwitchPleasantSleepSettingInfoModel switchPleasantSleepSettingInfoModel = this.switchPleasantSleepModel;
        // A null model throws before any field is written.
        Objects.requireNonNull(switchPleasantSleepSettingInfoModel);
        switchPleasantSleepSettingInfoModel.pleasantSleepId = pleasantSleepSettingList.pleasantSleepId;
        // The raw status from the DTO is mapped to a DeviceStatusType through
        // DeviceStatusType.getValue.
        switchPleasantSleepSettingInfoModel.pleasantSleepStatus = DeviceStatusType.getValue(pleasantSleepSettingList.pleasantSleepStatus);
        switchPleasantSleepSettingInfoModel.pleasantSleepName = pleasantSleepSettingList.pleasantSleepName;
    }
}
