/*
 * Request model that starts a gateway scan; Timeout is a boxed Integer, so it is null unless set.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class ScanStartReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public Integer Timeout;

    @Override
    public void saveToDataBase() {

    }
}
