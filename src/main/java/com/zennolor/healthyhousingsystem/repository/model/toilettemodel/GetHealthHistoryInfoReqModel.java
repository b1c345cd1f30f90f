/*
 * Prepares a health history request and checks whether local records already cover a date range.
 * buildReqGetHealthHistoryInfoDto copies the public fields, the account's user and home ids, and
 * both range timestamps as formatted strings into a new DTO. hasData loads local EnergyRecord rows
 * for the device, user and dataType between start and end. It then requires at least one record in
 * every 24-hour window of that range.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthHistoryInfoDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

import app.data.model.EnergyRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
  * 尿・糞線検査情報取得 モデル
 */
public class GetHealthHistoryInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String deviceId;
    public Integer virtualUsrType;
    public Integer virtualUsrNo;
    public Integer dataId;
    public Integer dataState;
    public Integer dataType;

    /**
     * Index 0 is sent as the first range string and index 1 as the second; both elements start as
     * null until a caller sets them.
     */
    public final Long[] range = new Long[2];

    /**
     * Returns true at the first record inside [start, end], both ends inclusive; the parameters
     * come end first, as in hasData.
     */
    private boolean findEntityWithDate(List<EnergyRecord> entities, long end, long start) {
        for (EnergyRecord item : entities) {
            // timestamp は秒単位
            if (item.measureTime * 1000L >= start && item.measureTime * 1000L <= end) {
                return true;
            }
        }
        return false;
    }

    /**
     * リクエスト用DTOを生成して返却する
     */
    public ReqGetHealthHistoryInfoDto buildReqGetHealthHistoryInfoDto() {
        ReqGetHealthHistoryInfoDto reqGetHealthHistoryInfoDto = new ReqGetHealthHistoryInfoDto();
        reqGetHealthHistoryInfoDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqGetHealthHistoryInfoDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqGetHealthHistoryInfoDto.params.virtualUsrNo = virtualUsrNo;
        reqGetHealthHistoryInfoDto.params.deviceId = deviceId;
        reqGetHealthHistoryInfoDto.params.virtualUsrType = virtualUsrType;
        reqGetHealthHistoryInfoDto.params.dataId = dataId;
        reqGetHealthHistoryInfoDto.params.dataState = dataState;
        reqGetHealthHistoryInfoDto.params.dataType = dataType;
        if(range.length == 2) {
            String range1 = DateHelper.long2UtcDate(range[0], "yyyy-MM-dd HH:mm:ss");
            String range2 = DateHelper.long2UtcDate(range[1], "yyyy-MM-dd HH:mm:ss");
            reqGetHealthHistoryInfoDto.params.range = new String[] {range1, range2};
        }
        return reqGetHealthHistoryInfoDto;
    }

    /**
     * 指定区間のデータが存在するかチェックする
     */
    public boolean hasData(long end, long start) {
        // Today's 23:59:59 is found by formatting today's date in the default locale and parsing
        // it back with that time appended.
        Date nowDate = new Date();
        String format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(nowDate);
        long todayEndDate = DateHelper.localStringToLong(format + " 23:59:59", "yyyy/MM/dd HH:mm:ss");
        // A range ending later than yesterday 23:59:59 is never reported as complete. For example,
        // with end at today 00:00:00, end exceeds todayEndDate minus 86400000 ms and false is
        // returned before any query.
        if (end > todayEndDate - 86400000L) {
            return false;
        }
        end = Math.min(end, todayEndDate);

        // One query covers the whole range, and the per-day loop below rescans this list for each
        // day.
        List<EnergyRecord> records = DataManager.instance.queryRecordsInRange(
                dataType, deviceId, start, end, virtualUsrNo
        );

        // 一日ごとにデータの有無を確認する
        for (long i = start; i < end; i += 86400000L) {
            // Each window is the 24 hours starting at i, both ends inclusive. With start at D 00:00
            // and end at D+3 00:00, the windows start at D, D+1 and D+2. If start >= end, nothing is
            // checked and the result is true.
            if (!findEntityWithDate(records, i + 86400000L - 1L, i)) {
                // A single day without a record makes the whole range report no data.
                return false;
            }
        }
        return true;
    }

    @Override
    public void saveToDataBase() {
        // リクエストには、保存するデータがない。
    }

}
