/*
 * Holds a sleep-data list result as per-day SleepDataListModel entries and moves it between the
 * server response, the device cache and those models. initWithDto and initWithDataBase hand this
 * model and the current time to a collector, then set sleepDataCount to the list size.
 * saveToDataBase writes one RecordEntity for each day of the request's range, aligned with
 * DateHelper.getLastCutoffMillis and capped at the current cutoff. Days with no entry get an empty
 * model instead.
 */
package com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;

import app.data.model.RecordEntity;
import app.sleep.report.SleepDataListCollector;
import app.sleep.report.SleepEntityCollector;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GetSleepDataListResModel extends BaseResModel {

    public Integer sleepDataCount; // 睡眠数据件数
    public ArrayList<SleepDataListModel> sleepDataListModels = new ArrayList<>();

    public void initWithDto(ResGetSleepDataListDto resGetSleepDataListDto) {
        // All four parts must be non-null; otherwise nothing changes and sleepDataCount keeps its
        // previous value.
        if(resGetSleepDataListDto != null && resGetSleepDataListDto.results != null
                && resGetSleepDataListDto.results.sleepDataCount != null && resGetSleepDataListDto.results.sleepDataList != null) {
            // The server's count is only provisional; it is replaced below by the number of models
            // in the list after collection.
            this.sleepDataCount = resGetSleepDataListDto.results.sleepDataCount;
            long currentTime = new Date().getTime();
            resGetSleepDataListDto.results.sleepDataList.forEach(new SleepDataListCollector(this, currentTime));
            this.sleepDataCount = sleepDataListModels.size();
        }
    }

    /**
     * 将dataBase中的数据按照时间区段add至Data类中
     *
     */
    public void initWithDataBase(GetSleepDataListReqModel getSleepDataListReqModel) {
        // Uses the request's raw bounds, while saveToDataBase first aligns them through
        // getLastCutoffMillis.
        List<RecordEntity> lists = DataManager.instance.getDeviceCacheDao()
                .queryByDeviceAndRange(getSleepDataListReqModel.deviceId, getSleepDataListReqModel.dateStart, getSleepDataListReqModel.dateEnd);
        long currentTime = new Date().getTime();
        lists.forEach(new SleepEntityCollector(this, currentTime));
        this.sleepDataCount = sleepDataListModels.size();
    }

    public void saveToDataBase(GetSleepDataListReqModel getSleepDataListReqModel) {
        List<RecordEntity> lists = new ArrayList<>();
        long currentTimeLast = DateHelper.getLastCutoffMillis(new Date().getTime());
        long dateStartLast = DateHelper.getLastCutoffMillis(getSleepDataListReqModel.dateStart);
        // The end is capped at the current cutoff, so no day later than that cutoff is ever
        // written.
        long dateEndLast = Math.min(DateHelper.getLastCutoffMillis(getSleepDataListReqModel.dateEnd), currentTimeLast);
        // 如果dateEnd是当天且当前时间早于截止时间，则不保存当天
        if(dateEndLast == currentTimeLast && new Date().getTime() < currentTimeLast) {
            // For example, with today's cutoff C and the current time before C, the end becomes C
            // - 86400000, so the last day saved is the one before.
            dateEndLast -= 86400000L;
        }
        // If the aligned start is after the end, no entity is built and saveAll receives an empty
        // list.
        while(dateStartLast <= dateEndLast) {
            // Every day in the range is saved, even one with no server entry. That day is stored
            // from an empty model that carries only reportTime and manageDate.
            SleepDataListModel currentSleepDataListModel = findSleepDataListModelWithDate(dateStartLast);
            RecordEntity recordEntity = new RecordEntity();
            currentSleepDataListModel.buildSleepDataEntity(recordEntity);
            recordEntity.deviceId = getSleepDataListReqModel.deviceId;
            lists.add(recordEntity);
            dateStartLast += 86400000L;
        }
        DataManager.instance.getDeviceCacheDao().saveAll(lists);
    }

    /**
     * Matches manageDate exactly. A newly created model is returned but never added to
     * sleepDataListModels.
     */
    private SleepDataListModel findSleepDataListModelWithDate(long dateStart) {
        for(SleepDataListModel sleepDataListModel : sleepDataListModels) {
            if(sleepDataListModel.manageDate == dateStart) {
                return sleepDataListModel;
            }
        }
        // 查找不到时按该日期新建空的模型
        SleepDataListModel sleepDataListModel1 = new SleepDataListModel();
        sleepDataListModel1.reportTime = dateStart;
        sleepDataListModel1.manageDate = dateStart;
        return sleepDataListModel1;
    }


}
