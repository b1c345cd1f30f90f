/*
 * Holds edited sleep user info and pushes it out two ways. saveToDataBase updates the local device
 * row for userInfo.deviceId, and the builder produces the DTO sent to the server. Both turn the
 * enum fields into ordinals, passing null when a field is unset.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import java.util.Optional;

public class SetSleepUserInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    /**
     * Not final, so callers may replace the whole info object; a fresh one starts with the
     * defaults from SleepUserInfoModel.
     */
    public SleepUserInfoModel userInfo = new SleepUserInfoModel();

    @Override
    public void saveToDataBase() {
        DataManager instance = DataManager.instance;
        // Unlike the response model's save, no null check guards this update, so null fields are
        // passed to the update as given.
        instance.getDeviceInfoDao().updateUserInfo(
                Optional.ofNullable(userInfo.sex).map(Enum::ordinal).orElse(null),
                userInfo.birthday,
                userInfo.area,
                Optional.ofNullable(userInfo.temHobby).map(Enum::ordinal).orElse(null),
                userInfo.deviceId);
    }

    //dto creation
    public ReqSetSleepUsrInfoDto buildReqSetSleepUsrInfoDto(){
        ReqSetSleepUsrInfoDto requestDTO = new ReqSetSleepUsrInfoDto();
        requestDTO.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDTO.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDTO.params.deviceId = userInfo.deviceId;
        requestDTO.params.sex = Optional.ofNullable(userInfo.sex).map(Enum::ordinal).orElse(null);
        requestDTO.params.birthday = userInfo.birthday;
        requestDTO.params.area = userInfo.area;
        requestDTO.params.temHobby = Optional.ofNullable(userInfo.temHobby).map(Enum::ordinal).orElse(null);
        // The sleep times are sent only to the server; the local update above does not store them.
        requestDTO.params.sleepStartTime = userInfo.sleepStartTime;
        requestDTO.params.sleepTime = userInfo.sleepTime;
        return requestDTO;
    }
}
