/*
 * One day's entry in a sleep-data list, copied to and from the server list items and cached
 * DeviceBaseInfo records. manageDate is the day key that the list models match on.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;

import app.data.model.DeviceBaseInfo;

public class SleepDataListModel {

    public String openId;
    public long reportTime;
    public long manageDate;

    // 睡眠报告数据
    public SleepReportModel sleepQuality;

    public SleepDataListModel() {
        sleepQuality = new SleepReportModel();
    }

    /**
     * Writes reportTime and manageDate exactly as held, with no time-zone adjustment.
     */
    public void buildSleepDataEntity(DeviceBaseInfo deviceBaseInfo) {
        sleepQuality.buildSleepDataEntity(deviceBaseInfo);
        deviceBaseInfo.openId = this.openId;
        deviceBaseInfo.reportTime = this.reportTime;
        deviceBaseInfo.manageDate = this.manageDate;
    }

    public void initWithDto(ResGetSleepDataListDto.SleepDataList sleepDataList) {
        this.reportTime = DateHelper.utcStringToLong(sleepDataList.reportTime, "yyyyMMdd HH:mm:ss");
        // manageDate is derived from reportTime, so reports taken at different times that map to
        // the same cutoff share one key.
        this.manageDate = DateHelper.getLastCutoffMillis(this.reportTime);
        this.openId = sleepDataList.openId;
        this.sleepQuality.initWithDto(sleepDataList.data);
    }

    public void initWithEntity(DeviceBaseInfo deviceBaseInfo) {
        this.sleepQuality.initWithEntity(deviceBaseInfo);
        this.openId = deviceBaseInfo.openId;
        this.reportTime = deviceBaseInfo.reportTime;
        this.manageDate = deviceBaseInfo.manageDate;

        // Reading from cache applies the same one-day shift as the two-date
        // GetSleepDataListReqModel constructor, when the offset is 11 hours or more.
        // buildSleepDataEntity does not reverse this shift when writing.
        if(DateHelper.getTimeZoneOffsetHours() >= 11) {
            this.reportTime -= 86400000L;
            this.manageDate -= 86400000L;
        }
    }
}
