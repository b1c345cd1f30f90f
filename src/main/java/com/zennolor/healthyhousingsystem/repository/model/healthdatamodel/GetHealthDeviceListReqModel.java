/*
 * Builds the request DTOs that ask for the home's bound devices and the user's sleep sensors. Both
 * take their ids from the account info held by the Repository singleton. The bound-device request
 * sends the user id and current home id. The sleep sensor request sends only the user id.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBindDevInfoDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetHealthDeviceListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
  @Override
  public void saveToDataBase() {

  }

  public ReqGetBindDevInfoDto buildReqGetBindDevInfoDto() {
    ReqGetBindDevInfoDto reqDto = new ReqGetBindDevInfoDto();
    // The ids are read at build time, so a DTO built before a home switch keeps the old home id.
    reqDto.params.usrId = Repository.getInstance().accountInfo.userId;
    reqDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;

    return reqDto;
  }

  public ReqGetSleepSensorListDto buildReqGetSleepSensorListDto() {
    ReqGetSleepSensorListDto reqDto = new ReqGetSleepSensorListDto();
    reqDto.params.usrId = Repository.getInstance().accountInfo.userId;

    return reqDto;
  }
}
