/*
 * Plain holder that pairs a gateway with one sleep light setting, that setting's original and
 * current names, and whether it is selected by sleep.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;

public class SleepLanvaTecSelectModel{
    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatus;
    public boolean isSelectBySleep;
    public Integer lightPleasantSleepId;
    public String lightPleasantSleepOriginalName;
    public String lightPleasantSleepName;

}
