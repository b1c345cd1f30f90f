/*
 * Builds the switch list request, which carries only the current user and home ids from the
 * Repository singleton's account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSwitchListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetSwitchListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public ReqGetSwitchListDto buildReqGetSwitchListDto() {
        ReqGetSwitchListDto reqGetSwitchListDto = new ReqGetSwitchListDto();
        reqGetSwitchListDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetSwitchListDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return reqGetSwitchListDto;
    }

    /**
     * Nothing to store here: the request holds no state of its own, and GetSwitchListResModel
     * saves the list.
     */
    @Override
    public void saveToDataBase() {

    }
}
