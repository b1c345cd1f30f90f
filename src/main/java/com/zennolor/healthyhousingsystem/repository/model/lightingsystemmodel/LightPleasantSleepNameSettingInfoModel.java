/*
 * Holds one pleasant-sleep entry's id, editable name and original name. It is built from a server
 * DTO entry or a stored LightPleasantSleepInfo and turned back into that entity by
 * buildLightPleasantSleepInfoEntity. The id and original name are final, so only the name, the
 * selection flag and the hashed id can change after construction.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;

import app.data.model.LightPleasantSleepInfo;

import java.io.Serializable;

public class LightPleasantSleepNameSettingInfoModel implements Serializable {
    public final int lightPleasantSleepId;
    public String lightPleasantSleepName;
    public final String lightPleasantSleepOriginalName;
    public boolean isSelectBySleep;
    public String hashedDeviceId;

    /**
     * Neither constructor sets hashedDeviceId, not even the one taking the stored entity, so it
     * must be assigned before building an entity or the entity carries null.
     */
    public LightPleasantSleepNameSettingInfoModel(ResGetLightSysNameDto.LightPleasantSleepNameList lightPleasantSleepNameList) {
        this.lightPleasantSleepId = lightPleasantSleepNameList.lightPleasantSleepId;
        this.lightPleasantSleepName = lightPleasantSleepNameList.lightPleasantSleepName;
        this.lightPleasantSleepOriginalName = lightPleasantSleepNameList.lightPleasantSleepOriginalName;
    }

    public LightPleasantSleepNameSettingInfoModel(LightPleasantSleepInfo lightPleasantSleepInfo) {
        this.lightPleasantSleepId = lightPleasantSleepInfo.id;
        this.lightPleasantSleepName = lightPleasantSleepInfo.name;
        this.lightPleasantSleepOriginalName = lightPleasantSleepInfo.originalName;
    }

    public LightPleasantSleepInfo buildLightPleasantSleepInfoEntity() {
        LightPleasantSleepInfo info = new LightPleasantSleepInfo();
        info.hashedDeviceId = hashedDeviceId;
        info.id = lightPleasantSleepId;
        info.name = lightPleasantSleepName;
        info.originalName = lightPleasantSleepOriginalName;
        return info;
    }
}
