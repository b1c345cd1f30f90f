/*
 * Holds one gateway's id, registration status and gwNameindex, plus the sleep light settings tied
 * to it; the constructor creates that list empty so callers can add to it directly.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;

import java.util.ArrayList;
import java.util.List;

public class SleepLanvaTecGetWayModel {

    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatus;
    public Integer gwNameindex;
    public List<LightPleasantSleepNameSettingInfoModel> lightPleasantSleepNameSettingInfoModels ;

    public SleepLanvaTecGetWayModel (){
        lightPleasantSleepNameSettingInfoModels=new ArrayList<>();
    }
}
