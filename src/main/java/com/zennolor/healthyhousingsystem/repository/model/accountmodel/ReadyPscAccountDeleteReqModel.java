/*
 * Request model for preparing account deletion with a phone number and SMS code. The builder
 * combines the shared account's user id with this object's phone number and code.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqReadyPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ReadyPscAccountDeleteReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String usrId;

    public String phoneNum;

    public String smsCode;
    public ReadyPscAccountDeleteReqModel(){}

    /**
     * Sets only phone and code; the user id is taken from shared account info at build time.
     */
    public ReadyPscAccountDeleteReqModel(String phoneNum, String smsCode) {

        this.phoneNum = phoneNum;
        this.smsCode = smsCode;
    }

    /**
     * With the no-arg constructor, phoneNum and smsCode stay null unless assigned before this
     * call, and null goes into the DTO.
     */
    public ReqReadyPscAccountDeleteDto buildReqReadyPscAccountDeleteDto(){
        ReqReadyPscAccountDeleteDto dto=new ReqReadyPscAccountDeleteDto();
        dto.params.usrId= Repository.getInstance().accountInfo.userId;
        dto.params.phoneNum=this.phoneNum;
        dto.params.smsCode=this.smsCode;
        return dto;
    }


    /**
     * Interface hook with an empty body.
     */
    @Override
    public void saveToDataBase() {

    }
}
