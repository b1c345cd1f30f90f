/*
 * Holds the count response as raw JSON: initWithDto keeps the DTO's results object for the caller
 * to read, and nothing is loaded from or saved to the database.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthHistoryInfoCountDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

/**
  * 尿・糞線検査情報カウント取得 モデル
 */
public class GetHealthHistoryInfoCountResModel extends BaseResModel implements ResModelDataBaseInterface {
    public JsonObject jsonObject;

    public void initWithDto(ResGetHealthHistoryInfoCountDto resGetHealthHistoryInfoCountDto) {
        // The results object is kept by reference and not parsed.
        jsonObject = resGetHealthHistoryInfoCountDto.results;
    }

    @Override
    public void initWithDataBase() {
        // レスポンスには、設定するデータがない。
    }

    @Override
    public void saveToDataBase() {
        // レスポンスには、保存するデータがない。
    }
}
