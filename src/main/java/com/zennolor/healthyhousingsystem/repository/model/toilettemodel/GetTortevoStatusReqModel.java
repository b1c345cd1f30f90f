/*
 * Builds the request DTO for one toilet device's status from deviceId plus the account's user id
 * and current home id; there is nothing to store locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * トイレ機器情報取得 モデル
 */
public class GetTortevoStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    /**
     * リクエスト用DTOを生成して返却する
     */
    public ReqGetTortevoStatusDto buildReqGetTortevoStatusDto() {
        ReqGetTortevoStatusDto reqGetTortevoStatusDto = new ReqGetTortevoStatusDto();
        // The ids are read from the Repository singleton when this runs, so switching homes before
        // the call changes the request.
        reqGetTortevoStatusDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetTortevoStatusDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetTortevoStatusDto.params.deviceId = deviceId;
        return reqGetTortevoStatusDto;
    }


    @Override
    public void saveToDataBase() {
        // リクエストには、保存するデータがない。
    }
}
