/*
 * Request model for asking the deletion status of an account. Of the request fields, the DTO
 * builder sets only the user id, and reads it from the repository singleton's account info.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetPscAccountDeleteStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String homeId;

    public String usrId;

    /**
     * Fills only params.usrId, from Repository.getInstance().accountInfo.userId at call time; a
     * new DTO is made on each call.
     */
    public ReqGetPscAccountDeleteStatusDto buildReqGetPscAccountDeleteStatusDto(){
        ReqGetPscAccountDeleteStatusDto dto=new ReqGetPscAccountDeleteStatusDto();
        dto.params.usrId= Repository.getInstance().accountInfo.userId;
        return dto;
    }

    /**
     * Interface hook with an empty body.
     */
    @Override
    public void saveToDataBase() {

    }
}
