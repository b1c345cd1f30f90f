/*
 * Builds the request that asks for the user's notice on/off switch; it takes no arguments because
 * everything it sends is read from the shared account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetNoticeOnOffStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;


    public GetNoticeOnOffStatusReqModel(){}

    /**
     * Sets only the user id on the DTO, taken from the account info when this method runs.
     */
    public ReqGetNoticeOnOffStatusDto buildReqGetNoticeOnOffStatusDto(){
        ReqGetNoticeOnOffStatusDto requestDto = new ReqGetNoticeOnOffStatusDto();
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return requestDto;
    }

    @Override
    public void saveToDataBase() {}
}
