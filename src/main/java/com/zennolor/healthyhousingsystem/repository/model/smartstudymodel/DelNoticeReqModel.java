/*
 * Carries the id of one notice to delete and builds the ReqDelNoticeDto for it, pairing that id
 * with the home and user ids held in the shared account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelNoticeDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class DelNoticeReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int noticeId;

    public DelNoticeReqModel(int noticeId){
        this.noticeId = noticeId;
    }

    /**
     * Each call creates a fresh DTO and reads the account ids at that moment, so calls made after
     * a home change carry the new home id.
     */
    public ReqDelNoticeDto buildReqDelNoticeDto(){
        ReqDelNoticeDto requestDto = new ReqDelNoticeDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.noticeId = this.noticeId;
        return requestDto;
    }

    public DelNoticeReqModel(){}

    @Override
    public void saveToDataBase() {}
}
