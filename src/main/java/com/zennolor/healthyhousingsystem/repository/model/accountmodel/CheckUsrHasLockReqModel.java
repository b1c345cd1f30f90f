/*
 * Request model for checking whether a user has a lock. It builds the outgoing DTO. The user id in
 * that DTO is read from the repository singleton's account info, not from this object.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckUsrHasLockDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class CheckUsrHasLockReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String usrId;

    /**
     * The id is read from the shared account info when this runs, so that info must hold the
     * user's id before the DTO is built.
     */
    public ReqCheckUsrHasLockDto buildReqCheckUsrHasLockDto(){
        ReqCheckUsrHasLockDto dto=new ReqCheckUsrHasLockDto();
        dto.params.usrId= Repository.getInstance().accountInfo.userId;
        return dto;
    }

    /**
     * Required by ReqModelDataBaseInterface; the body is empty here.
     */
    @Override
    public void saveToDataBase() {

    }
}
