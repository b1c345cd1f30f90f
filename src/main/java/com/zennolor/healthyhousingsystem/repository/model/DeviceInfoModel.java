/*
 * Serializable holder for one device's id, type, name and validity, plus nullable operation mode,
 * air flow, action status, temperature and humidity values.
 */
package com.zennolor.healthyhousingsystem.repository.model;

import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;

import java.io.Serializable;

public class DeviceInfoModel implements Serializable {
    public static final int HUM_ID = 9999;
    public static final int NEW_TREND_ID = 9998;
    /**
     * ItemDataAdapter.setData copies id, type, name and valid from here into its own fields.
     */
    public int id;
    public int type;
    public String name;
    public boolean valid;
    /**
     * isCheck starts true whichever constructor is used.
     */
    public boolean isCheck = true;
    public NWOperationModeType nwOperationMode = null;
    public NWAirFlowType nwAirFlow = null;
    public ActionStatusType nwtcActionStatus;
    /**
     * The boxed Integer settings stay null until assigned, unlike the primitive fields.
     */
    public Integer nwtcTemperatureSetting;
    public InnovationActionStatusType nwActionStatus;
    public InnovationActionStatusType hcActionStatus = null;
    public Integer hcHumiditySetting;

    public DeviceInfoModel(int id, int type, String name, boolean valid) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.valid = valid;
    }

    public DeviceInfoModel() {

    }
}
