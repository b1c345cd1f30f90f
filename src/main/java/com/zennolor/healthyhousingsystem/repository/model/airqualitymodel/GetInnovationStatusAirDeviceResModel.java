/*
 * Response model for one device's innovation status: its device id, sub-system registration status
 * and a status model created empty up front. Both database hooks have empty bodies, so nothing is
 * stored or loaded.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetInnovationStatusAirDeviceResModel extends BaseResModel implements ResModelDataBaseInterface {
    public String deviceId;
    public SubSysRegisterStatusType subSysRegisterStatus;
    public InnovationStatusModel innovationStatus = new InnovationStatusModel();

    @Override
    public void saveToDataBase() {

    }

    @Override
    public void initWithDataBase() {

    }
}
