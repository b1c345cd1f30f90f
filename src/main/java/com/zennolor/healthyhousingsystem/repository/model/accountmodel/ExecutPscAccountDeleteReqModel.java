/*
 * Request model for carrying out account deletion. Its DTO builder takes the user id from the
 * repository singleton's shared account info, so that info decides which account the request
 * names.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ExecutPscAccountDeleteReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String usrId;

    /**
     * A fresh DTO is made on each call; the id reflects whatever accountInfo.userId holds when
     * this is called.
     */
    public ReqExecutPscAccountDeleteDto buildReqExecutPscAccountDeleteDto(){
        ReqExecutPscAccountDeleteDto dto=new ReqExecutPscAccountDeleteDto();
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
