/*
 * Request model for fetching family members; it adds no fields and its database hook does nothing.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * 家族情報取得リクエスト
 */
public class GetFamilyMemberReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        // nothing
    }
}
