/*
 * Holds a user's feedback on an abnormal-condition notice for one sleep sensor and converts it
 * into a ReqExecutAbnormalNoticeFeedbackDto. The account's current home and user are added when
 * the DTO is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutAbnormalNoticeFeedbackDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ExecutAbnormalNoticeFeedbackReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int pleasantSleepId;
    public int feedBack;
    public String sleepSensorDeviceId;

    /**
     * Stores the three values as given; no range check is made on feedBack.
     */
    public ExecutAbnormalNoticeFeedbackReqModel(int pleasantSleepId, int feedBack, String sleepSensorDeviceId){
        this.pleasantSleepId = pleasantSleepId;
        this.feedBack = feedBack;
        this.sleepSensorDeviceId = sleepSensorDeviceId;
    }

    /**
     * Fills the DTO with the home id, user id, sensor id and feedback value; the sensor id is
     * passed through as is, so a null here reaches the request.
     */
    public ReqExecutAbnormalNoticeFeedbackDto buildExecutAbnormalNoticeFeedbackkDto(){
        ReqExecutAbnormalNoticeFeedbackDto requestDto = new ReqExecutAbnormalNoticeFeedbackDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.sleepSensorDeviceId = this.sleepSensorDeviceId;
        requestDto.params.feedBack = this.feedBack;
        return requestDto;
    }

    public ExecutAbnormalNoticeFeedbackReqModel(){}

    @Override
    public void saveToDataBase() {

    }
}
