/*
 * Request model for SMS-code login that copies its phone number and code into a new request DTO on
 * each build.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSmsLoginDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SmsLoginReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String phoneNum;

    public String smsCode;

    /**
     * Unlike the other request models here, it reads nothing from shared account info; unset
     * fields pass null into the DTO.
     */
    public ReqSmsLoginDto buildReqSmsLoginDto(){
        ReqSmsLoginDto dto=new ReqSmsLoginDto();
        dto.params.phoneNum=this.phoneNum;
        dto.params.smsCode=this.smsCode;
        return dto;
    }

    @Override
    public void saveToDataBase() {

    }
}
