/*
 * Request model for listing the devices bound to the current user. It builds either a bound-device
 * DTO scoped to the user and current home, or a sleep-sensor DTO that carries only the user id.
 * Both ids are read from the Repository account when a DTO is built, not at construction.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.BindDevReqType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetBindDeviceListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public BindDevReqType bindDevReqType;

    /**
     * Both constructors request every bound-device kind; the flag form also marks the call as a
     * background invocation through the inherited isBackgroundInvoke.
     */
    public GetBindDeviceListReqModel() {
        bindDevReqType = BindDevReqType.All;
    }
    public GetBindDeviceListReqModel(boolean background) {
        this.isBackgroundInvoke = background;
        this.bindDevReqType = BindDevReqType.All;
    }


    public ReqGetBindDevInfoDto buildReqGetBindDevInfoDto() {
        ReqGetBindDevInfoDto reqGetBindDevInfoDto = new ReqGetBindDevInfoDto();
        reqGetBindDevInfoDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetBindDevInfoDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return reqGetBindDevInfoDto;
    }

    /**
     * Carries only the user id; no home id is set on this DTO.
     */
    public ReqGetSleepSensorListDto buildReqGetSleepSensorListDto() {
        ReqGetSleepSensorListDto reqGetSleepSensorListDto = new ReqGetSleepSensorListDto();
        reqGetSleepSensorListDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return reqGetSleepSensorListDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
