/*
 * Holds one light gateway's settings within an integration scene: its device id, its status, and
 * the scenes it offers, each converted from the response DTO into a LanvaTecInfoModel.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LightSettingInfoModel extends AirConditioningInfoModel implements Serializable {
    public String deviceId;
    public Integer deviceType;
    public DeviceStatusType deviceStatus;
    public boolean lanvaTecValid = false;
    /**
     * Created with the object and only appended to by initWithDto.
     */
    public ArrayList<LanvaTecInfoModel> lanvaTecList = new ArrayList<>();
    /**
     * Appends to lanvaTecList without clearing it. lanvaTecValid keeps its current value.
     */
    public void initWithDto(ResGetIntegrationListDto.LightSettingInfo lightSettingInfo){
        this.deviceId = lightSettingInfo.deviceId;
        // deviceType is fixed to 1, the value IntegrationSceneInfoModel.initWithDto uses to route
        // an action setting to the light list.
        this.deviceType = 1;
        this.deviceStatus = DeviceStatusType.getValue(lightSettingInfo.deviceStatus);
        for(ResGetIntegrationListDto.LanvaTecList lanvaTecList1 : lightSettingInfo.lanvaTecList){
            final LanvaTecInfoModel lanvaTecInfoModel = new LanvaTecInfoModel();
            lanvaTecInfoModel.initWithDto(lanvaTecList1);
            this.lanvaTecList.add(lanvaTecInfoModel);
        }
    }
}
