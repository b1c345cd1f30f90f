/*
 * Builds the request DTO for a toilet device's virtual user list, combining deviceId with the
 * signed-in user id and current home id from Repository; saving does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * ユーザ一覧情報取得 モデル
 */
public class GetTortevoVirtualUsrListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;

    /**
     * リクエスト用DTOを生成して返却する
     */
    public ReqGetTortevoVirtualUsrListDto buildReqGetTortevoVirtualUsrListDto() {
        ReqGetTortevoVirtualUsrListDto reqGetTortevoVirtualUsrListDto = new ReqGetTortevoVirtualUsrListDto();
        // Account ids are read at build time, while deviceId is passed on exactly as the caller
        // set it, null included.
        reqGetTortevoVirtualUsrListDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetTortevoVirtualUsrListDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetTortevoVirtualUsrListDto.params.deviceId = deviceId;
        return reqGetTortevoVirtualUsrListDto;
    }

    @Override
    public void saveToDataBase() {
        // リクエストには、保存するデータがない。
    }
}
