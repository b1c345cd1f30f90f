/*
 * Builds the request that links a switch to a pleasant sleep setting and records the same link
 * locally. buildReqAddSwitchBySleepDto fills the DTO with the current home and user ids, the
 * switch identifiers, the control ordinal and the sleep id. saveToDataBase writes a
 * SwitchSettingInfo row with the matching fields through the session DAO.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchBySleepDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import app.data.model.SwitchSettingInfo;

import java.util.Optional;

public class AddSwitchByPleasantSleepReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String lightGWDeviceId;
    public Integer linkageSceneId;
    public Integer pleasantSleepId;
    /**
     * Defaults to the pleasant sleep control type, so GetSwitchListResModel turns rows stored by
     * this class into SwitchPleasantSleepSettingInfoModel instances.
     */
    public SwitchControlType control = SwitchControlType.SwitchControlTypePleasantSleep;

    public ReqAddSwitchBySleepDto buildReqAddSwitchBySleepDto() {
        ReqAddSwitchBySleepDto reqAddSwitchBySleepDto = new ReqAddSwitchBySleepDto();
        reqAddSwitchBySleepDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqAddSwitchBySleepDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqAddSwitchBySleepDto.params.lightGWDeviceId = lightGWDeviceId;
        reqAddSwitchBySleepDto.params.linkageSceneId = linkageSceneId;
        reqAddSwitchBySleepDto.params.control = Optional.ofNullable(control).map(Enum::ordinal).orElse(null);

        // Only one sleep id is sent, wrapped as a single-entry list, because the DTO carries a
        // list of sleep settings.
        ReqAddSwitchBySleepDto.PleasantSleepList pleasantSleepList = new ReqAddSwitchBySleepDto.PleasantSleepList();
        pleasantSleepList.pleasantSleepId = pleasantSleepId;
        reqAddSwitchBySleepDto.params.pleasantSleepSettingInfo.pleasantSleepList.add(pleasantSleepList);
        return reqAddSwitchBySleepDto;
    }

    @Override
    public void saveToDataBase() {
        SwitchSettingInfo switchSettingInfo = new SwitchSettingInfo();
        switchSettingInfo.lightGWDeviceId = lightGWDeviceId;
        switchSettingInfo.linkageSceneId = linkageSceneId;
        switchSettingInfo.control = Optional.ofNullable(control).map(Enum::ordinal).orElse(null);
        // The sleep id is stored directly on the row, not inside a pleasantSleepSetting object.
        switchSettingInfo.pleasantSleepId = pleasantSleepId;
        DataManager.instance.getSessionDao().insert(switchSettingInfo);
    }
}
