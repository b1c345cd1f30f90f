/*
 * Builds the request for the study data list of the current home and user, with both ids read from
 * the shared account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqStudyDataDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class StudyDataReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int pleasantSleepId;

    public StudyDataReqModel(int pleasantSleepId){
        this.pleasantSleepId = pleasantSleepId;
    }

    /**
     * Sets the home and user ids on a new ReqStudyDataDto each time it is called; the account info
     * is read at that point, not at construction.
     */
    public ReqStudyDataDto buildReqGetHomeIdInfoDto(){
        ReqStudyDataDto requestDto = new ReqStudyDataDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return requestDto;
    }

    public StudyDataReqModel(){}

    @Override
    public void saveToDataBase() {}
}
