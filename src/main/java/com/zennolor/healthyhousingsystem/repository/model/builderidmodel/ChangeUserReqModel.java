/*
 * Request model that turns a scanned QR code string into a ReqChangeUserDto, pairing it with the
 * logged-in account's user id; saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.builderidmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqChangeUserDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ChangeUserReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    private String qrCodeStr;

    public ChangeUserReqModel(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    /**
     * The user id is read from the Repository singleton when this is called, not when the model is
     * made, so an account must be set by then. With the no-argument constructor, qrCodeStr stays
     * null and is copied as null.
     */
    public ReqChangeUserDto buildReqChangeUserDto(){
        ReqChangeUserDto reqChangeUserDto = new ReqChangeUserDto();
        reqChangeUserDto.params.qrCodeStr = this.qrCodeStr;
        reqChangeUserDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return reqChangeUserDto;
    }

    public ChangeUserReqModel() {
    }

    @Override
    public void saveToDataBase() {

    }
}
