/*
 * Builds the request for one device's sleep-data list over a range of days, and checks whether the
 * local device cache already holds every day of that range. The constructors take "yyyy/MM/dd"
 * strings and store both bounds as epoch millis at 13:00:00 of those days. Some constructors shift
 * both bounds back one day when the time-zone offset is 11 hours or more. buildReqGetSleepDataDto
 * formats the bounds back into strings and adds the account's user and home from the Repository
 * singleton. hasData queries the device cache DAO and walks the range one day at a time.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import app.data.model.RecordEntity;

import java.util.Date;
import java.util.List;

public class GetSleepDataListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public String deviceId;
    /**
     * Range start in epoch millis at 13:00:00 of the given day; hasData steps forward from here in
     * whole days of 86400000 ms.
     */
    public long dateStart;
    public long dateEnd;

    /**
     * The date strings must be in "yyyy/MM/dd" form, because " 13:00:00" is appended and parsed
     * with "yyyy/MM/dd HH:mm:ss".
     */
    public GetSleepDataListReqModel(String deviceId, String dateStart, String dateEnd) {
        this.deviceId = deviceId;
        // 统一取13:00:00，偏移>=11时前移一天
        this.dateStart = DateHelper.utcStringToLong(dateStart+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");
        this.dateEnd = DateHelper.utcStringToLong(dateEnd+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");

        // Both bounds move back by the same 86400000 ms, so the length of the range does not
        // change. For example, a range of three days still covers three days, ending one day
        // earlier.
        if(DateHelper.getTimeZoneOffsetHours() >= 11) {
            this.dateStart -= 86400000L;
            this.dateEnd -= 86400000L;
        }
    }

    /**
     * 请求指定某一天的数据，不做前移
     *
     */
    public GetSleepDataListReqModel(String deviceId, String date) {
        // Start and end are the same instant, so this is a one-day range, and no time-zone shift
        // is applied.
        this.deviceId = deviceId;
        // 统一取13:00:00
        this.dateStart = DateHelper.utcStringToLong(date+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");
        this.dateEnd = DateHelper.utcStringToLong(date+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * @param flag 为true且偏移>=11时前移一天
     *
     */
    public GetSleepDataListReqModel(String deviceId, String dateStart, String dateEnd, boolean flag) {
        this.deviceId = deviceId;
        // 统一取13:00:00
        this.dateStart = DateHelper.utcStringToLong(dateStart+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");
        this.dateEnd = DateHelper.utcStringToLong(dateEnd+ " 13:00:00", "yyyy/MM/dd HH:mm:ss");

        // The one-day shift happens only when both flag is true and the offset is 11 or more; with
        // flag false this behaves like the single-date constructor.
        if(flag && DateHelper.getTimeZoneOffsetHours() >= 11) {
            this.dateStart -= 86400000L;
            this.dateEnd -= 86400000L;
        }
    }

    /**
     * Reads the account from the Repository singleton at call time, so account info must be set
     * before this is called.
     */
    public ReqGetSleepDataListDto buildReqGetSleepDataDto() {
        ReqGetSleepDataListDto reqGetSleepDataListDto = new ReqGetSleepDataListDto();
        reqGetSleepDataListDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetSleepDataListDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetSleepDataListDto.params.deviceId = this.deviceId;
        reqGetSleepDataListDto.params.dateStart = DateHelper.formatUtcMillis(this.dateStart,"yyyy/MM/dd HH:mm:ss");
        reqGetSleepDataListDto.params.dateEnd = DateHelper.formatUtcMillis(this.dateEnd, "yyyy/MM/dd HH:mm:ss");
        return reqGetSleepDataListDto;
    }

    public boolean hasData() {
        long lastDay = DateHelper.getLastCutoffMillis(new Date().getTime());
        // A range whose end is later than one day before the last cutoff always reports no data.
        // For example, with cutoff L, dateEnd = L - 86400000 passes and dateEnd = L returns false.
        if(dateEnd > lastDay - 86400000L) {
            return false;
        }
        // After the check above, this equals dateEnd. It bounds both the cache query and the day
        // walk.
        long dateEndLast = Math.min(this.dateEnd, lastDay);
        List<RecordEntity> lists = DataManager.instance.getDeviceCacheDao().queryByDeviceAndRange(this.deviceId, this.dateStart, dateEndLast);
        // Every day from dateStart onward needs a cached record whose manageDate matches exactly,
        // so one missing day returns false. Records must therefore sit at the same time of day as
        // dateStart.
        for(long date = this.dateStart; date <= dateEndLast; date += 86400000L) {
            if(!findEntityWithDate(lists, date)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear scan for each day, so the cost grows with the number of days times the number of
     * records.
     */
    private boolean findEntityWithDate(List<RecordEntity> entities, long date) {
        for(RecordEntity entity : entities) {
            if(entity.manageDate == date) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void saveToDataBase() {

    }
}
