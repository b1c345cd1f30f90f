/*
 * Describes a request to act on one pleasant-sleep study entry and turns it into a
 * ReqControlStudyDto for sending. The entry id and operation type come from the constructor, while
 * the home and user ids come from the shared account info when the DTO is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqControlStudyDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ControlStudyReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int pleasantSleepId;
    public int operType;

    public ControlStudyReqModel(int pleasantSleepId, int operType){
        this.pleasantSleepId = pleasantSleepId;
        this.operType = operType;
    }

    /**
     * Reads the home and user ids when called, not when the model is created, so a home switch in
     * between changes the request.
     */
    public ReqControlStudyDto buildReqControlStudyDto(){
        ReqControlStudyDto requestDto = new ReqControlStudyDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.pleasantSleepId = this.pleasantSleepId;
        requestDto.params.operType = this.operType;
        return requestDto;
    }

    public ControlStudyReqModel(){}

    @Override
    public void saveToDataBase() {}
}
