/*
 * Builds the request DTO for a health profile. The caller sets deviceId, virtualUsrNo and
 * virtualUsrType. buildReqGetHealthInfoDto adds the account's user id and current home id from
 * Repository. Nothing is saved locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.VirtualUsrType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import java.util.Optional;

/**
  * 尿・糞線プロファイル情報取得 モデル
 */
public class GetHealthInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;
    public Integer virtualUsrNo;
    /**
     * Starts as VirtualUsrType.None rather than null, so a request whose type was never set still
     * sends that constant's ordinal.
     */
    public VirtualUsrType virtualUsrType = VirtualUsrType.None;

    /**
     * リクエスト用DTOを生成して返却する
     */
    public ReqGetHealthInfoDto buildReqGetHealthInfoDto() {
        ReqGetHealthInfoDto reqGetHealthInfoDto = new ReqGetHealthInfoDto();
        reqGetHealthInfoDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetHealthInfoDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetHealthInfoDto.params.virtualUsrNo = virtualUsrNo;
        reqGetHealthInfoDto.params.deviceId = deviceId;
        // The enum is sent as its ordinal, so reordering the VirtualUsrType constants changes the
        // number sent; a null type is sent as null.
        reqGetHealthInfoDto.params.virtualUsrType = Optional.ofNullable(virtualUsrType).map(VirtualUsrType::ordinal).orElse(null);
        return reqGetHealthInfoDto;
    }

    @Override
    public void saveToDataBase() {
        // リクエストには、保存するデータがない。
    }
}
