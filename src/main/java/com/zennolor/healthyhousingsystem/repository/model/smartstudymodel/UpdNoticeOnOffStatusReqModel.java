/*
 * Builds the request that switches notices on or off for the current user. It pairs the requested
 * status from the constructor with the home and user ids read from the shared account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class UpdNoticeOnOffStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int noticeOnOffStatus;

    /**
     * Stores the status to send; the no-argument constructor leaves it at 0.
     */
    public UpdNoticeOnOffStatusReqModel(int noticeOnOffStatus){
        this.noticeOnOffStatus = noticeOnOffStatus;
    }

    /**
     * No range check is made on noticeOnOffStatus, so any int is sent unchanged, and the account
     * ids are read at call time.
     */
    public ReqUpdNoticeOnOffStatusDto buildReqUpdNoticeOnOffStatusDto(){
        ReqUpdNoticeOnOffStatusDto requestDto = new ReqUpdNoticeOnOffStatusDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.noticeOnOffStatus = this.noticeOnOffStatus;
        return requestDto;
    }

    public UpdNoticeOnOffStatusReqModel(){}

    public void UpdNoticeOnOffStatusReqModel(){}

    @Override
    public void saveToDataBase() {}
}
