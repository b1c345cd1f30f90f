/*
 * Builds the request for a single device's sleep report. The date is not supplied by the caller:
 * it comes from DateHelper.getLastCutoffMillis for the current time and is sent as a "yyyy/MM/dd
 * HH:mm:ss" string. saveToDataBase does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepDataDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import java.util.Date;

public class GetSleepDataReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String deviceId;
    public String sleepDate;
    public long createDate;

    /**
     * Reads the user and home from the Repository singleton, so account info must be set before
     * this call.
     */
    public ReqGetSleepDataDto buildReqGetSleepDataDto() {
        ReqGetSleepDataDto reqGetSleepDataDto = new ReqGetSleepDataDto();
        reqGetSleepDataDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetSleepDataDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetSleepDataDto.params.deviceId = this.deviceId;
        DateHelper.getTimeZoneOffsetHours();
        //创建时间
        this.createDate = DateHelper.getLastCutoffMillis(new Date().getTime());
        reqGetSleepDataDto.params.sleepDate = DateHelper.formatUtcMillis(this.createDate,"yyyy/MM/dd HH:mm:ss");

        return reqGetSleepDataDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
