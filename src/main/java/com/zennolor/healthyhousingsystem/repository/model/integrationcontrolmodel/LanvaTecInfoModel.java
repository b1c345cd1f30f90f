/*
 * Holds one scene of a light gateway: its id, name and status, taken from the response DTO, plus
 * isOn and isValid flags that start false and are not changed by initWithDto.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;

import java.io.Serializable;

public class LanvaTecInfoModel implements Serializable {
    public Integer sceneId;
    public String sceneName;
    public DeviceStatusType sceneStatus;
    public boolean isOn = false;
    public boolean isValid = false;

    public void initWithDto(ResGetIntegrationListDto.LanvaTecList lanvaTecList){
        this.sceneId = lanvaTecList.sceneId;
        this.sceneName = lanvaTecList.sceneName;
        this.sceneStatus = DeviceStatusType.getValue(lanvaTecList.sceneStatus);
    }
}
