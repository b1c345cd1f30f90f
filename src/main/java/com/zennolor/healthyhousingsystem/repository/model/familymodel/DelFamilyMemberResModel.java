/*
 * Response model for removing a family member; it has no fields and empty save and restore hooks,
 * so nothing is cached locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

/**
 * 家族削除レスポンス
 */
public class DelFamilyMemberResModel extends BaseResModel implements ResModelDataBaseInterface {

    @Override
    public void saveToDataBase() {
        // nothing
    }

    @Override
    public void initWithDataBase() {
        // nothing
    }
}
