/*
 * Holds the sleep sensor list as plain device id strings, filled either from a server response DTO
 * or from the locally stored device entries, and can write that list back to the local device
 * table. Both initWithDataBase and initWithDto append to the list without clearing it first.
 * saveToDataBase replaces the whole table with one row per listed id, reusing a stored row when
 * its deviceId matches and creating a new row otherwise.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepSensorListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.EntryEntity;

import java.util.ArrayList;
import java.util.List;

public class GetSleepSensorListResModel extends BaseResModel implements ResModelDataBaseInterface {
    public final ArrayList<String> sleepSensorList = new ArrayList<>();

    /**
     * Returns the id itself when an equal string is in the list, else null; deviceId must be
     * non-null because equals is called on it.
     */
    public String findModelByDeviceId(String deviceId){
        for(String responedDeviceID:sleepSensorList){
            if(deviceId.equals(responedDeviceID)){
                return responedDeviceID;
            }
        }
        return null;
    }

    @Override
    public void initWithDataBase() {
        List<EntryEntity> sleepingSenserList = DataManager.instance.getAllDevices();
        String homeId;
        for(EntryEntity userConfigInfo:sleepingSenserList){
            homeId = userConfigInfo.homeId;
            // Only stored devices with a non-empty homeId are listed; rows whose homeId is null or
            // empty are skipped.
            if(homeId != null && !homeId.isEmpty()){
                sleepSensorList.add(userConfigInfo.deviceId);
            }
        }
    }

    public void initWithDto(ResGetSleepSensorListDto responseDTO){
        for(ResGetSleepSensorListDto.SleepSensorList sleepSensorListResult:responseDTO.results.sleepSensorList){
            sleepSensorList.add(sleepSensorListResult.deviceId);
        }
    }

    @Override
    public void saveToDataBase() {
        ArrayList<EntryEntity> saveList = new ArrayList<>();
        // The existing rows are read before deleteAll so their stored fields can be carried over
        // for ids that are still listed.
        List<EntryEntity> tmpList = DataManager.instance.getAllDevices();
        // Because the table is cleared, any stored device whose id is absent from sleepSensorList
        // is gone after this save.
        DataManager.instance.getDeviceInfoDao().deleteAll();
        for(String responseDeviceId:sleepSensorList){
            EntryEntity existEntity = null;
            for(EntryEntity deviceInfoEntity:tmpList){
                if(responseDeviceId.equals(deviceInfoEntity.deviceId)){
                    existEntity = deviceInfoEntity;
                    saveList.add(existEntity);
                    break;
                }
            }
            // An id with no stored row gets a fresh entity stamped with the current home id and
            // user id from the account info.
            if(null == existEntity){
                EntryEntity deviceInfoEntity = new EntryEntity();
                deviceInfoEntity.deviceId = responseDeviceId;
                deviceInfoEntity.homeId = Repository.getInstance().accountInfo.currentHomeId;
                deviceInfoEntity.userId = Repository.getInstance().accountInfo.userId;
                saveList.add(deviceInfoEntity);
            }
        }
        DataManager.instance.getDeviceInfoDao().insertAll(saveList);
    }
}
