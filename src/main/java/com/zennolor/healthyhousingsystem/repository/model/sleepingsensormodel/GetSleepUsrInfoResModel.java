/*
 * Carries the user info attached to a sleep sensor, filled from a response DTO or from the local
 * device table, and written back to that table by device id. On the way in, getValue turns stored
 * or received values into the enum fields. On the way out, those enums are stored as their ordinal
 * integers.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.enums.TemHobbyType;
import com.zennolor.healthyhousingsystem.repository.enums.UserSexType;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.EntryEntity;

import java.util.List;
import java.util.Optional;

public class GetSleepUsrInfoResModel extends BaseResModel implements ResModelDataBaseInterface {

    public final SleepUserInfoModel userInfo = new SleepUserInfoModel();

    @Override
    public void initWithDataBase() {
        List<EntryEntity> sleepingSenserList = DataManager.instance.getAllDevices();
        // Only the first stored device is read, whichever it is; with an empty table userInfo
        // keeps its defaults.
        for (EntryEntity userConfigInfo:sleepingSenserList){
            userInfo.deviceId = userConfigInfo.deviceId;
            userInfo.sex = UserSexType.getValue(userConfigInfo.sex);
            userInfo.birthday = userConfigInfo.birthday;
            userInfo.area = userConfigInfo.area;
            userInfo.temHobby = TemHobbyType.getValue(userConfigInfo.temHobby);
            break;
        }
    }

    /**
     * deviceId is not set here, so userInfo.deviceId must be filled before saveToDataBase, which
     * updates the row matching that id.
     */
    public void initWithDto(ResGetSleepUsrInfoDto responseDTO){
        userInfo.sex = UserSexType.getValue(responseDTO.results.sex);
        userInfo.birthday = responseDTO.results.birthday;
        userInfo.area = responseDTO.results.area;
        userInfo.temHobby = TemHobbyType.getValue(responseDTO.results.temHobby);
    }

    @Override
    public void saveToDataBase() {
        // If any of the four fields is null the whole update is skipped, so a partial result never
        // overwrites the stored row.
        if(null == userInfo.area || null == userInfo.birthday || null == userInfo.sex ||
                null == userInfo.temHobby){
            return;
        }

        // Enums are passed by ordinal; for example the first constant declared in UserSexType is
        // stored as 0.
        DataManager.instance.getDeviceInfoDao().updateUserInfo(Optional.ofNullable(userInfo.sex).map(Enum::ordinal).orElse(null),
                userInfo.birthday,
                userInfo.area,
                Optional.ofNullable(userInfo.temHobby).map(Enum::ordinal).orElse(null),
                userInfo.deviceId);
    }
}
