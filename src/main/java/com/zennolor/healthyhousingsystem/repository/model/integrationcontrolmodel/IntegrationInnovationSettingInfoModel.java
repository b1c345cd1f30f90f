/*
 * Groups one device id and its subsystem registration status with a list of innovation status
 * models; the constructor creates the list empty so callers can add to it directly.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;

import java.io.Serializable;
import java.util.ArrayList;

public class IntegrationInnovationSettingInfoModel implements Serializable {
    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatus;
    public ArrayList<GetInnovationStatusResModel> innovations;
    public IntegrationInnovationSettingInfoModel() {
        innovations=new ArrayList<>();
    }
}
