/*
 * Loads and stores one set of health history-graph rows in the local database. Rows are keyed by
 * device, virtual user number, graphQL and dataType. The constructor fixes that key.
 * initWithDataBase queries matching rows and turns each into a HealthHistoryGraphInfoModel.
 * saveToDataBase converts historyGraphDataList back to entities, stamps each with the key and its
 * list index, and inserts them on a new thread.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.HealthHistoryGraphInfo;

import java.util.ArrayList;
import java.util.List;

/**
  * 尿・糞線検査情報取得 モデル
 */
public class GetHealthGraphHistoryInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Query and storage key, set once in the constructor and written onto every saved entity.
     */
    private String deviceId;
    private int virtualUsrNo;
    private int graphQL;
    private int dataType;

    /**
     * 履歴グラフデータリスト
     */
    public final ArrayList<HealthHistoryGraphInfoModel> historyGraphDataList = new ArrayList<>();

    public GetHealthGraphHistoryInfoResModel(String deviceId, int virtualUsrNo, int graphQL, int dataType) {
        this.deviceId = deviceId;
        this.virtualUsrNo = virtualUsrNo;
        this.graphQL  = graphQL;
        this.dataType = dataType;
    }

    /**
     * DBのデータからオブジェクトを初期化する
     */
    @Override
    public void initWithDataBase() {
        // Results are appended and the list is never cleared, so calling this twice on one
        // instance holds each row twice.
        List<HealthHistoryGraphInfo> list = DataManager.instance.getAlarmDao().queryHistoryGraph(
                deviceId, virtualUsrNo, graphQL, dataType
        );
        for (HealthHistoryGraphInfo entity : list) {
            HealthHistoryGraphInfoModel model = new HealthHistoryGraphInfoModel();
            model.initWithEntity(entity);
            historyGraphDataList.add(model);
        }
    }

    @Override
    public void saveToDataBase() {
        final ArrayList<HealthHistoryGraphInfo> healthHistoryGraphInfoEntities = new ArrayList<>();
        for (int i = 0; i < historyGraphDataList.size(); i++) {
            HealthHistoryGraphInfo entity = historyGraphDataList.get(i).converToEntity();
            // The list index becomes sortOrder, so the third model in the list is saved with
            // sortOrder 2.
            entity.sortOrder = i;
            entity.virtualUsrNo = virtualUsrNo;
            entity.deviceId = deviceId;
            entity.graphQL = graphQL;
            entity.dataType = dataType;
            healthHistoryGraphInfoEntities.add(entity);
        }
        // Entities are built on the calling thread and only the insert runs on the new thread, so
        // this returns before the rows are written and reports no failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DataManager.instance.getAlarmDao().insertHistoryGraph(
                        healthHistoryGraphInfoEntities
                );
            }
        }).start();
    }

}
