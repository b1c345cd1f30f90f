/*
 * Response model for the binding status update; it holds the update result in a nullable Integer,
 * and its save and restore hooks are empty.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

/**
 * デバイス紐付け状態更新レスポンス
 */
public class UptBindHomeDevStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    // 状態更新結果
    public Integer uptStatus;

    @Override
    public void saveToDataBase() {
        // nothing
    }

    @Override
    public void initWithDataBase() {
        // nothing
    }
}
