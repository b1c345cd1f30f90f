/*
 * Holds one device's latest sleep report and copies it between the server response, a scene-cache
 * record keyed by deviceId, and the SleepReportModel in sleepQuality. hasData needs a non-empty
 * openId and a nonzero sleepQuality.dataTime. initWithDto loads report data only when the response
 * falls on the day the caller put in reportTime beforehand. saveToDataBase writes only when a
 * report with a nonzero dataTime is present.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;

import app.data.model.DeviceBaseInfo;
import app.data.model.Setting;

public class GetSleepDataResModel extends BaseResModel{


    public String openId;
    public long reportTime;
    public long manageDate;
    public SleepReportModel sleepQuality;

    public GetSleepDataResModel() {
        sleepQuality = new SleepReportModel();
    }

    public boolean hasData() {
        return !TextUtils.isEmpty(this.openId) && this.sleepQuality.dataTime != 0;
    }

    /**
     * resGetSleepDataDto and its results are dereferenced without checks, so both must be
     * non-null.
     */
    public void initWithDto(ResGetSleepDataDto resGetSleepDataDto) {
        this.openId = "";
        if(resGetSleepDataDto.results.data != null) {
            this.openId = resGetSleepDataDto.results.openId;
            // The old reportTime serves as the expected day, so the caller must set it before this
            // call. For example, with reportTime preset to D, a response whose cutoff is D loads
            // its data, while one whose cutoff is D - 86400000 leaves dataTime at 0.
            final long saveReportTime = this.reportTime;
            this.reportTime = DateHelper.utcStringToLong(resGetSleepDataDto.results.reportTime, "yyyyMMdd HH:mm:ss");
            this.manageDate = DateHelper.getLastCutoffMillis(this.reportTime);
            // Clearing dataTime first means a day mismatch leaves no stale data, so hasData
            // returns false and saveToDataBase skips the write.
            this.sleepQuality.dataTime = 0;
            // 仅当manageDate与原reportTime一致时才更新睡眠数据
            if(this.manageDate == saveReportTime) {
                this.sleepQuality.initWithDto(resGetSleepDataDto.results.data);
            }
        } else {
            // With no data in the response, sleepQuality becomes null; saveToDataBase checks for
            // this before writing.
            this.sleepQuality = null;
        }
    }

    public void initWithDataBase(String deviceId) {
        // A cached record must exist for deviceId, because its fields are read without a null
        // check.
        DeviceBaseInfo deviceBaseInfo = DataManager.instance.getSceneCacheDao().getByDeviceId(deviceId);
        this.sleepQuality.initWithEntity(deviceBaseInfo);
        this.openId = deviceBaseInfo.openId;
        this.reportTime = deviceBaseInfo.reportTime;
        this.manageDate = deviceBaseInfo.manageDate;
    }

    public void saveToDataBase(String deviceId) {
        // Only reports that were actually loaded get cached; a dataTime of 0 means nothing is
        // written.
        if(this.sleepQuality != null && this.sleepQuality.dataTime != 0) {
            Setting deviceBaseInfo = new Setting();
            this.sleepQuality.buildSleepDataEntity(deviceBaseInfo);
            deviceBaseInfo.deviceId = deviceId;
            deviceBaseInfo.openId = this.openId;
            deviceBaseInfo.reportTime = this.reportTime;
            deviceBaseInfo.manageDate = this.manageDate;
            DataManager.instance.getSceneCacheDao().save(deviceBaseInfo);
        }
    }
}
