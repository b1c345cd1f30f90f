/*
 * Builds the request for the notice list of the account's current home and user, reading both ids
 * from the shared account info each time the DTO is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNotifyListDataDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetNotifyListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;
    public String usrId;
    public int pleasantSleepId;

    public GetNotifyListReqModel(){}

    /**
     * The DTO is new on each call, so a caller can change it without affecting later requests.
     */
    public ReqGetNotifyListDataDto buildReqNotifyListDataDto(){
        ReqGetNotifyListDataDto requestDto = new ReqGetNotifyListDataDto();
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return requestDto;
    }

    @Override
    public void saveToDataBase() {}
}
