/*
 * Carries a new name for one air conditioner of a device: it builds the outgoing request dto and
 * writes the same name into the local air-conditioner row. Both steps take the user and home from
 * the account in Repository rather than from fields of this model.
 */
package com.zennolor.healthyhousingsystem.repository.model.airqualitymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationAirConditioningNameDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SetInnovationAirConditioningNameReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;
    public Integer airConditioningId;
    public String airConditioningName;
    public ReqSetInnovationAirConditioningNameDto buildReqSetInnovationAirConditioningNameDto () {
        ReqSetInnovationAirConditioningNameDto dto = new ReqSetInnovationAirConditioningNameDto();
        dto.params.deviceId = this.deviceId;
        dto.params.airConditioningId = this.airConditioningId;
        dto.params.airConditioningName = this.airConditioningName;
        dto.params.usrId =  Repository.getInstance().accountInfo.userId;
        dto.params.homeId =  Repository.getInstance().accountInfo.currentHomeId;
        return dto;
    }

    /**
     * Updates only the stored name, keyed by current home, deviceId and airConditioningId;
     * InnovationStatusModel.saveToDataBase keeps the name by reusing that row.
     */
    @Override
    public void saveToDataBase() {
        DataManager.instance.getQueryDao().updateName(
                                    Repository.getInstance().accountInfo.currentHomeId,
                                    this.deviceId,
                                    this.airConditioningId,
                                    this.airConditioningName);
    }
}
