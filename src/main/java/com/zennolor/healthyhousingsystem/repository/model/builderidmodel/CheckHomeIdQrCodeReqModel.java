/*
 * Request model that wraps a scanned QR code string into a ReqCheckHomeIdQrCodeDto used to check a
 * home id, together with the current user id; saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.builderidmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class CheckHomeIdQrCodeReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    private String qrCodeStr;

    public CheckHomeIdQrCodeReqModel(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    /**
     * The user id comes from the Repository singleton's current account at call time, not at
     * construction. With the no-argument constructor, qrCodeStr stays null and is copied into the
     * DTO as null.
     */
    public ReqCheckHomeIdQrCodeDto buildReqCheckHomeIdQrCodeDto(){
        ReqCheckHomeIdQrCodeDto reqCheckHomeIdQrCodeDto = new ReqCheckHomeIdQrCodeDto();
        reqCheckHomeIdQrCodeDto.params.qrCodeStr = this.qrCodeStr;
        reqCheckHomeIdQrCodeDto.params.usrId = Repository.getInstance().accountInfo.userId;
        return reqCheckHomeIdQrCodeDto;
    }

    public CheckHomeIdQrCodeReqModel() {
    }

    @Override
    public void saveToDataBase() {

    }
}
