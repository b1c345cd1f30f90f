/*
 * Builds the request DTO for fetching a count of health history entries. The caller fills the
 * public fields, then buildReqGetHealthHistoryInfoCountDto copies them into a new DTO's params. It
 * adds the signed-in user id and current home id from the Repository singleton. There is nothing
 * to save locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
  * 尿・糞線検査情報カウント取得 モデル
 */
public class GetHealthHistoryInfoCountReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String  deviceId;
    public Integer virtualUsrType;
    public Integer virtualUsrNo;
    public Integer dataType;
    public JsonObject dateParams;

    /**
     * リクエスト用DTOを生成して返却する
     */
    public ReqGetHealthHistoryInfoCountDto buildReqGetHealthHistoryInfoCountDto() {
        ReqGetHealthHistoryInfoCountDto reqGetHealthHistoryInfoCountDto = new ReqGetHealthHistoryInfoCountDto();
        // User and home are read from Repository account state when this runs, so the DTO carries
        // whichever home is current at build time.
        reqGetHealthHistoryInfoCountDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetHealthHistoryInfoCountDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetHealthHistoryInfoCountDto.params.deviceId = deviceId;
        reqGetHealthHistoryInfoCountDto.params.virtualUsrType = virtualUsrType;
        reqGetHealthHistoryInfoCountDto.params.virtualUsrNo = virtualUsrNo;
        reqGetHealthHistoryInfoCountDto.params.dataType = dataType;
        // The same JsonObject instance is handed to the DTO, so later changes to it also show in
        // the request.
        reqGetHealthHistoryInfoCountDto.params.dateParams = dateParams;
        return reqGetHealthHistoryInfoCountDto;
    }

    @Override
    public void saveToDataBase() {
        // リクエストには、保存するデータがない。
    }
}
