/*
 * Builds the request DTO that updates device binding status for the current home, filling only the
 * user and home IDs from the shared Repository account info. A constructor argument lets callers
 * set the inherited isBackgroundInvoke flag.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUptBindHomeDevStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * デバイス紐付け状態更新リクエスト
 */
public class UptBindHomeDevStatusReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        // nothing
    }

    /**
     * デバイス紐付け状態更新リクエスト
     * @return デバイス紐付け状態更新リクエストDto
     */
    public ReqUptBindHomeDevStatusDto buildReqUptBindHomeDevStatusDto() {
        ReqUptBindHomeDevStatusDto dto = new ReqUptBindHomeDevStatusDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return  dto;
    }

    /**
     * Leaves isBackgroundInvoke at its inherited default.
     */
    public UptBindHomeDevStatusReqModel(){

    }

    public UptBindHomeDevStatusReqModel(boolean isBackgroundInvoke){
        this.isBackgroundInvoke = isBackgroundInvoke;
    }
}
