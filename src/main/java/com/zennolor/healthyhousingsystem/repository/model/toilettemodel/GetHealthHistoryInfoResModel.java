/*
 * Holds the health history entries of a response in historyDataList, which callers fill directly;
 * nothing is loaded from or saved to the database.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import java.util.ArrayList;

/**
 * 尿・糞線検査情報取得 モデル
 */
public class GetHealthHistoryInfoResModel extends BaseResModel implements ResModelDataBaseInterface {
    public final ArrayList<HealthHistoryInfoModel> historyDataList = new ArrayList<>();

    @Override
    public void initWithDataBase() {
        // レスポンスには、設定するデータがない。
    }

    @Override
    public void saveToDataBase() {
        // レスポンスには、保存するデータがない。
    }
}
