/*
 * Carries a device's study status, progress and type taken from the study-progress response. It
 * can copy the status onto matching device entries stored through DataManager's home DAO. The
 * no-argument database hooks do nothing; the two-argument saveToDataBase is the one that writes.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.DeviceEntry;

import java.util.List;

public class GetStudyProgressResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Only this value is written to the database; progress and type stay in memory.
     */
    public Integer studyStatus;
    public Integer studyProgress;
    public Integer studyType;

    public void initWithResGetStudyProgressDto(ResGetStudyProgressDto responseDto){
        // All three values come from results.studyStatusInfo, which must be present or these reads
        // throw.
        studyStatus = responseDto.results.studyStatusInfo.studyStatus;
        studyProgress = responseDto.results.studyStatusInfo.studyProgress;
        studyType = responseDto.results.studyStatusInfo.studyType;
    }

    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }

    /**
     * Sets studyStatus on every stored device matching both sensor id and type, then saves them
     * together; with no match an empty list is saved.
     */
    public void saveToDataBase(String sleepSensorDeviceId, Integer deviceType) {
        // Read once before the loop, so every matched entry gets the same value, null included.
        Integer stat = studyStatus;
        DataManager dataManager = DataManager.instance;
        List<DeviceEntry> entries = dataManager.getHomeDao().queryDevices(sleepSensorDeviceId, deviceType);
        for (DeviceEntry entry : entries) {
            entry.studyStatus = stat;
        }
        dataManager.getHomeDao().saveAll(entries);
    }
}
