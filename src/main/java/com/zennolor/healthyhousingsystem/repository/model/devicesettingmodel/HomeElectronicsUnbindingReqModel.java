/*
 * Holds the ID of an appliance to unbind and builds the unbinding request DTO from it. The user
 * and home IDs are read from the shared Repository account info when the DTO is built. Saving to
 * the database does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * 家電解関連削除リクエスト
 */
public class HomeElectronicsUnbindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    // デバイスID
    public String deviceId;

    /**
     * The hook is left empty, so this request writes nothing to local storage.
     */
    @Override
    public void saveToDataBase() {}
    /**
     * 家電解関連削除リクエスト電文を生成
     * @return 家電解関連削除リクエスト電文
     */
    public ReqHomeElectronicsUnbindingDto buildReqHomeElectronicsUnbindingDto() {
        ReqHomeElectronicsUnbindingDto dto = new ReqHomeElectronicsUnbindingDto();
        // These two IDs reflect the account state at build time, so a home switch before this call
        // changes the target home.
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.deviceId = deviceId;
        return dto;
    }

    /*
     デバイスタイプ
     */
    public DeviceType deviceType = DeviceType.None;

}
