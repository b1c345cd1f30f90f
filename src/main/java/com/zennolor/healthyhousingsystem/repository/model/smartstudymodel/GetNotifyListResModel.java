/*
 * Keeps the notice list in two shapes: the response DTO's NotifyListInfo entries held in memory,
 * and NoticeRecord rows reached through DataManager's getAuthDao. The list is loaded from either
 * the server response or the database, and saveToDataBase converts the in-memory list back to
 * records. A typical flow is response, then save, with initWithDataBase reading the stored list
 * later. The fields map one to one, and the nested addData carries the pleasant-sleep id and name.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.NoticeRecord;

import java.util.ArrayList;
import java.util.List;

public class GetNotifyListResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Starts empty, so loading and saving work on a list even before any data arrives.
     */
    public List<ResGetNotifyListDto.NotifyListInfo> notifyList = new ArrayList<>();

    @Override
    public void initWithDataBase() {
        // Appends to notifyList without clearing it, so entries already present are kept.
        List<app.data.model.NoticeRecord> noticeRecordList = DataManager.instance.getAuthDao().getAll();
        ResGetNotifyListDto.NotifyListInfo notifyListInfo;
        ResGetNotifyListDto.NotifyListInfoAddDate addData;
        for(app.data.model.NoticeRecord record: noticeRecordList){
            notifyListInfo = new ResGetNotifyListDto.NotifyListInfo();
            notifyListInfo.noticeId = record.noticeId;
            notifyListInfo.noticeType = record.noticeType;
            notifyListInfo.noticeTime = record.noticeTime;
            notifyListInfo.noticeAlreadyReadStatus = record.noticeAlreadyReadStatus;
            notifyListInfo.noticeMessage = record.noticeMessage;
            addData = new ResGetNotifyListDto.NotifyListInfoAddDate(record.pleasantSleepId, record.pleasantSleepName);
            notifyListInfo.addData = addData;
            notifyList.add(notifyListInfo);
        }
    }

    public void initWithResGetNotifyListDto(ResGetNotifyListDto responseDto){
        // Takes the response's list itself rather than a copy, so later changes to either list are
        // shared.
        this.notifyList = responseDto.results.noticeList;
    }

    @Override
    public void saveToDataBase() {
        ArrayList<NoticeRecord> noticeRecordList = new ArrayList<>();
        NoticeRecord noticeRecord;
        for(ResGetNotifyListDto.NotifyListInfo info: notifyList){
            noticeRecord = new NoticeRecord();
            noticeRecord.noticeId = info.noticeId;
            noticeRecord.noticeType = info.noticeType;
            noticeRecord.noticeTime = info.noticeTime;
            noticeRecord.noticeAlreadyReadStatus = info.noticeAlreadyReadStatus;
            noticeRecord.noticeMessage = info.noticeMessage;
            // Each entry needs a non-null addData, or reading the pleasant-sleep fields throws.
            noticeRecord.pleasantSleepId = info.addData.pleasantSleepId;
            noticeRecord.pleasantSleepName = info.addData.pleasantSleepName;
            noticeRecordList.add(noticeRecord);
        }
        DataManager.instance.getAuthDao().saveAll(noticeRecordList);
    }
}
