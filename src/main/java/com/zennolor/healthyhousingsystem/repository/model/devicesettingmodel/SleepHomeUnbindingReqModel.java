/*
 * Holds the ID of a sleep device to unbind and builds the unbinding request DTO from it. The user
 * and home IDs are added from the shared Repository account info at call time. The database hook
 * is empty.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 *　SleepHomeの紐付け解除のリクエストモデルクラス
 */
public class SleepHomeUnbindingReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    // デバイスID
    public String deviceId;

    /**
     * SleepHomeの紐付け解除のリクエストを生成
     * @return　SleepHomeの紐付け解除のリクエスト
     */
    public ReqSleepHomeUnbindingDto buildReqSleepHomeUnbindingDto() {
        ReqSleepHomeUnbindingDto dto = new ReqSleepHomeUnbindingDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.deviceId = deviceId;
        return dto;
    }

    /**
     * Nothing is persisted for this request, since the server call alone carries the change.
     */
    @Override
    public void saveToDataBase() {
        // nothing
    }
}
