/*
 * Carries the id of one notice to mark as read and builds the ReqSetNoticeAlreadyReadStatusDto for
 * it, adding the current home and user ids from the shared account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetNoticeAlreadyReadStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SetNoticeAlreadyReadStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int noticeId;

    public SetNoticeAlreadyReadStatusReqModel(int noticeId){
        this.noticeId = noticeId;
    }

    /**
     * The account ids are read at call time, so building the DTO after a home switch sends the new
     * home id with the same notice id.
     */
    public ReqSetNoticeAlreadyReadStatusDto buildReqSetNoticeAlreadyReadStatusDto(){
        ReqSetNoticeAlreadyReadStatusDto requestDto = new ReqSetNoticeAlreadyReadStatusDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.noticeId = this.noticeId;
        return requestDto;
    }

    public SetNoticeAlreadyReadStatusReqModel(){}

    @Override
    public void saveToDataBase() {}
}
