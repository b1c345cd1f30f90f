/*
 * Holds one gateway's name, device id and subsystem registration status, plus its list of scene
 * name settings, which the constructor creates empty so callers can add to it directly.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LanvaTecGateWayModel implements Serializable {
    public String gwDeviceName;
    public ArrayList<LanvaTecInfoSettingInfoModel> lanvaTecNameSettingInfoModels;
    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatus;

    public LanvaTecGateWayModel() {
        lanvaTecNameSettingInfoModels = new ArrayList<>();
    }


}
