/*
 * Holds a toilet device's communication status and alarm code from a status response, both null
 * until a caller sets them; there is no database access.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

/**
 * トイレ機器情報取得 モデル
 */
public class GetTortevoStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    public Integer communicationStatus;
    public String alarmCode;

    @Override
    public void initWithDataBase() {
        // レスポンスには、設定するデータがない。
    }

    @Override
    public void saveToDataBase() {
        // レスポンスには、保存するデータがない。
    }
}
