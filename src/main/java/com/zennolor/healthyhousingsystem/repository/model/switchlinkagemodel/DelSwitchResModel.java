/*
 * Gives the delete-switch response its required database hooks; both are empty, since
 * DelSwitchReqModel removes the local row.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class DelSwitchResModel extends BaseResModel implements ResModelDataBaseInterface {
    @Override
    public void initWithDataBase() {

    }

    @Override
    public void saveToDataBase() {

    }
}
