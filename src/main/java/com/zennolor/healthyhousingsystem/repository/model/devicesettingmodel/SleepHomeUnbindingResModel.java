/*
 * Response model for sleep device unbinding; it has no fields and empty save and restore hooks, so
 * the result leaves nothing in local storage.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

/**
 * Sleepホーム紐付け解除レスポンスクラス
 */
public class SleepHomeUnbindingResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void saveToDataBase() {
        // nothing
    }

    @Override
    public void initWithDataBase() {
        // nothing
    }
}
