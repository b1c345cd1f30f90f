/*
 * Holds one sleep-sensor device's latest reading. It requests the sensor's data for up to the past
 * 24 hours, keeps the newest record inside that window, caches it through the entity DAO and
 * renders it as three summary rows. The inherited fields measureTime, hasData and checkTime carry
 * state between calls. Each fill compares against the measureTime left by earlier fills. The
 * urine, fat, blood and ECG hooks are stubbed to zero, false or empty lists, so only the sleep
 * path carries data.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthdatamodel;

import android.content.Context;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.HealthDataType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import app.data.model.DeviceRecord;
import app.data.model.SleepSensorEntity;
import app.data.api.ResponseCallback;
import ui.adapter.health.HealthSummaryAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Package name: com.zennolor.healthyhousingsystem.repository.model.healthdatamodel
 */
public class HealthDataSleepInfoModel extends BaseHealthDataInfoModel {
    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////
    public Integer breathRate = 0;
    public String sleepQuality = "10.6";
    /**
     * Sleep duration in minutes. buildHealthDataList splits it into hours and minutes, and a fill
     * sets it to null when it falls outside 0..5999.
     */
    public Integer sleepDuration = 5;
    // reportTime is a timestamp in seconds
    public long reportTime = 0;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public HealthDataSleepInfoModel(DeviceInfoModel deviceInfoModel) {
        super(deviceInfoModel);
        // Set after super so this subclass's type is the one the instance reports.
        this.healthDataType = HealthDataType.HealthDataTypeSleepSensor;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public ReqBaseDto buildReqGetVirtualUsrListDto() {
        // Returns null because the sleep sensor builds no virtual-user request.
        return null;
    }

    @Override
    public SubSysRegisterStatusType getSubSysRegisterStatus() {
        // Reports the bound status unconditionally, whatever the device state.
        return SubSysRegisterStatusType.SubSysRegisterStatusTypeBind;
    }

    @Override
    public void getHealthData(ResponseCallback<BaseHealthDataInfoModel> callback) {
        // Cleared before loadSleepData, so the flag does not carry over from an earlier reading.
        this.hasData = false;
        Repository.getInstance().zoneDao.loadSleepData(this, callback);
    }

    @Override
    public void getVirtualUserListAndHealthData(ResponseCallback<BaseHealthDataInfoModel> callback) {
        // Same path as getHealthData, because the sleep sensor has no virtual-user list to fetch.
        this.hasData = false;
        Repository.getInstance().zoneDao.loadSleepData(this, callback);
    }

    @Override
    public Long getUranTime() {
        return 0l;
    }

    @Override
    public Long getFatTime() {
        return 0l;
    }

    @Override
    public Long getBloodTime() {
        return 0l;
    }

    @Override
    public Long getEcgTime() {
        return 0l;
    }

    @Override
    public boolean uranHasData() {
        return false;
    }

    @Override
    public boolean fatHasData() {
        return false;
    }

    @Override
    public boolean bloodHasData() {
        return false;
    }

    @Override
    public boolean ecgHasData() {
        return false;
    }

    @Override
    public DeviceRecord buildHealthDataEntity() {
        // Common fields come from prepareEntity, and the sleep-specific fields are copied after
        // it.
        SleepSensorEntity entity = new SleepSensorEntity();
        prepareEntity(entity);
        entity.breathRate = this.breathRate;
        entity.sleepQuality = this.sleepQuality;
        entity.sleepDuration = this.sleepDuration;
        entity.reportTime = this.reportTime;
        return entity;
    }

    @Override
    public List<HealthSummaryAdapter.HealthSummaryItem> buildHealthDataList(Context context) {
        String sleepTimeString = "";
        if (sleepDuration != null) {
            // Worked example: 125 gives "2" plus the hour unit then "5" plus the minute unit. 120
            // gives only the hour part. 0 gives "0" plus the minute unit, so a non-null duration
            // never yields an empty string.
            Integer hour = sleepDuration / 60;
            Integer min = sleepDuration % 60;
            if (hour > 0) {
                sleepTimeString += String.valueOf(hour) + context.getString(R.string.JP4_RM001_02_0015_UNIT_HOUR);
            }
            if ((min > 0) || ((hour == 0) && (min == 0) )) {
                sleepTimeString += String.valueOf(min) + context.getString(R.string.JP4_RM001_04_0075_UNIT_MINUTE);
            }
        }
        // Three rows in fixed order. Arrays.asList returns a fixed-size list, so callers that try
        // to add or remove rows get an exception.
        List<HealthSummaryAdapter.HealthSummaryItem> items = Arrays.asList(
                new HealthSummaryAdapter.HealthSummaryItem(
                        context.getString(R.string.JP4_RM001_02_0010_SLEEP_STATUS),
                        breathRate,
                        context.getString(R.string.JP4_RM001_01_0060_UNIT_TIMES_PER_MINUTE)),
                new HealthSummaryAdapter.HealthSummaryItem(
                        context.getString(R.string.JP4_RM001_02_0020_RESPIRATORY_QUALITY),
                        sleepQuality,
                        ""),
                new HealthSummaryAdapter.HealthSummaryItem(
                        context.getString(R.string.JP4_RM001_02_0014_SLEEP_DURATION),
                        sleepTimeString,
                        "")
        );
        return items;
    }

    @Override
    public List<HealthSummaryAdapter.HealthSummaryItem> getHealthFat(Context context) {
        return new ArrayList<>();
    }

    @Override
    public List<HealthSummaryAdapter.HealthSummaryItem> getHealthBlood(Context context) {
        return new ArrayList<>();
    }

    @Override
    public List<HealthSummaryAdapter.HealthSummaryItem> getHealthEcg(Context context) {
        return new ArrayList<>();
    }

    @Override
    public String getMeasureTimeString() {
        return "";
    }

    public ReqGetSleepDataListDto buildReqGetSleepDataDto() {
        ReqGetSleepDataListDto requestDto = new ReqGetSleepDataListDto();
        requestDto.params.usrId = Repository.getInstance().accountInfo.userId;
        requestDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        requestDto.params.deviceId = this.deviceId;
        long currentTime = new Date().getTime();
        // The window start defaults to exactly 24 hours before now, in milliseconds.
        long prevTime = currentTime - 86400*1000;
        DeviceRecord entity = DataManager.instance.getEntityDao().findByDeviceId(this.deviceId);
        if (entity != null) {
            long cachedCheckTime = entity.checkTime;

            // Narrows the window to start at the cached check time only when that time is strictly
            // in the past and under 24 hours ago. A check 3 hours ago starts the window there. A
            // check 30 hours ago, or one in the future, keeps the 24-hour start.
            if (currentTime - cachedCheckTime > 0 && currentTime - cachedCheckTime < 86400*1000) {
                prevTime = cachedCheckTime;
            }
        }
        // Stores this request's end time as the check time that narrows the next call's window.
        this.checkTime = currentTime;
        // Both bounds are formatted from UTC milliseconds with the same pattern.
        requestDto.params.dateStart = DateHelper.formatUtcMillis(
                prevTime,
                "yyyy/MM/dd HH:mm:ss") ;
        requestDto.params.dateEnd = DateHelper.formatUtcMillis(
                currentTime,
                "yyyy/MM/dd HH:mm:ss");
        return requestDto;
    }

    @Override
    public String getMeasureDateString() {
        // measureTime is in seconds, so it is scaled to milliseconds before formatting.
        return DateHelper.formatUtcMillis(measureTime * 1000, "yyyy/MM/dd");
    }

    @Override
    public boolean hasSelectedVirtualUsrNo() {
        return true;
    }

    public void fillWithResGetSleepDataListDto(ResGetSleepDataListDto resDto) {
        // On an error or an empty list, only hasData changes; the sleep fields keep their previous
        // values.
        if (resDto == null || resDto.error != null || resDto.results == null
                || resDto.results.sleepDataList == null
                || resDto.results.sleepDataList.isEmpty()) {
            // Error response or no data
            this.hasData = false;
            return;
        }

        long currentTime = (new Date().getTime());
        // Converted to seconds so it matches the parsed report times below.
        currentTime /= 1000;

        ResGetSleepDataListDto.SleepDataList latestDate = null;
        for (int i = 0; i < resDto.results.sleepDataList.size(); i++) {
            // Report times use a different pattern from the request dates. They are parsed as UTC
            // milliseconds and then reduced to seconds.
            long reportTimeTmp = DateHelper.utcStringToLong(
                    resDto.results.sleepDataList.get(i).reportTime,
                    "yyyyMMdd HH:mm:ss") / 1000;
            // Skips records dated in the future or more than 86400 seconds before now.
            if (reportTimeTmp > currentTime
                    || reportTimeTmp < currentTime - 86400) {
                continue;
            }
            // A record wins only if it is strictly newer than the current measureTime, and
            // measureTime survives across fills. If every record is no newer than a previous
            // fill's value, latestDate stays null.
            if (reportTimeTmp > this.measureTime) {
                latestDate = resDto.results.sleepDataList.get(i);
                this.measureTime = reportTimeTmp;
                this.reportTime = reportTimeTmp;
            }
        }

        // Checks whichever measureTime survived the loop, which can be an earlier fill's value
        // that has since aged out of the 24-hour window.
        if (this.measureTime > currentTime
                || this.measureTime < currentTime - 86400) {
            // No data within the last 24 hours
            this.hasData = false;
            return;
        }
        // A measureTime kept from an earlier fill is already snapped, and the sleep fields still
        // hold that fill's values.
        if (latestDate == null) {
            this.hasData = true;
            return;
        }
        // Replaces the raw report second with the cutoff DateHelper returns for it, converting to
        // milliseconds and back. When the local offset is 11 hours or more, one more day is
        // subtracted.
        this.measureTime = DateHelper.getLastCutoffMillis(this.measureTime * 1000) / 1000;
        if (DateHelper.getTimeZoneOffsetHours() >= 11) {
            this.measureTime -= 86400;
        }
        this.hasData = true;
        // Fill data
        this.breathRate = latestDate.data.breathRate;
        this.sleepQuality = latestDate.data.sleepQuality;
        this.sleepDuration = latestDate.data.sleepDuration;
        // Out-of-range breath rates and durations become null. sleepQuality is copied without any
        // check.
        if (breathRate == null || breathRate < 0 || breathRate > 9999) {
            breathRate = null;
        }
        if (sleepDuration == null || sleepDuration < 0 || sleepDuration > 5999) {
            sleepDuration = null;
        }
    }

    public void initWithDataBase() {
        // No cached row means no data, and the other fields are left unchanged.
        SleepSensorEntity entity = DataManager.instance.getEntityDao().findByDeviceId(this.deviceId);
        if (entity == null) {
            this.hasData = false;
            return;
        }
        long currentTime = (new Date().getTime());
        // entity.reportTime is in seconds and is scaled to milliseconds for the age test. Only a
        // report less than 24 hours old is restored; otherwise the fields and hasData stay
        // unchanged.
        if ((currentTime - 1000 * entity.reportTime)  < 86400*1000 && entity.reportTime < currentTime) {
            this.breathRate = entity.breathRate;
            this.sleepDuration = entity.sleepDuration;
            this.sleepQuality = entity.sleepQuality;
            this.measureTime = entity.measureTime;
            this.reportTime = entity.reportTime;
            this.hasData = true;
        }
    }

    @Override
    public void saveToDatabase() {
        // The cast holds because buildHealthDataEntity always creates a SleepSensorEntity.
        SleepSensorEntity entity = (SleepSensorEntity) buildHealthDataEntity();
        DataManager.instance.getEntityDao().save(entity);
    }
}
