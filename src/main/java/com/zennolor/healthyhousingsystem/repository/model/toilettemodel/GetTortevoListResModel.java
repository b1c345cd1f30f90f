/*
 * Holds the toilet device list of a response as DeviceInfoModel entries that callers add to
 * tortevoList; nothing is loaded from or saved to the database.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;

import java.util.ArrayList;

/**
 * トイレ一覧情報取得 モデル
 */
public class GetTortevoListResModel extends BaseResModel implements ResModelDataBaseInterface {
    /**
     * Final, so callers share this one list instance and change only its contents.
     */
    public final ArrayList<DeviceInfoModel> tortevoList = new ArrayList<>();

    @Override
    public void initWithDataBase() {
        // レスポンスには、設定するデータがない。
    }

    @Override
    public void saveToDataBase() {
        // レスポンスには、保存するデータがない。
    }
}
