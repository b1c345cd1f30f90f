/*
 * Builds the study-progress request for one sleep sensor. It combines the sensor id given to the
 * constructor with the home and user ids read from the shared account info when the DTO is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetStudyProgressReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public String sleepSensorDeviceId;

    public GetStudyProgressReqModel(String sleepSensorDeviceId){
        this.sleepSensorDeviceId = sleepSensorDeviceId;
    }

    /**
     * All three params are set on a fresh DTO on each call; the sensor id is copied as stored,
     * including null when the no-argument constructor was used.
     */
    public ReqGetStudyProgressDto buildReqGetStudyProgressDto(){
        ReqGetStudyProgressDto requestDto = new ReqGetStudyProgressDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.sleepSensorDeviceId = this.sleepSensorDeviceId;
        return requestDto;
    }

    public GetStudyProgressReqModel(){}

    @Override
    public void saveToDataBase() {}
}
