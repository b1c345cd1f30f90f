/*
 * Holds the notice on/off switch as an integer and writes it back to the per-user flag kept by
 * DataManager. The value is filled either from the server response or from that same flag. 1 means
 * on, and every other value means off.
 */
package com.zennolor.healthyhousingsystem.repository.model.smartstudymodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

public class GetNoticeOnOffStatusResModel extends BaseResModel implements ResModelDataBaseInterface {
    public Integer noticeOnOffStatus;

    @Override
    public void initWithDataBase() {
        // The stored boolean maps to 1 for enabled and 0 for disabled.
        noticeOnOffStatus = DataManager.instance.isNotifyEnabled(Repository.getInstance().accountInfo.userId) ? 1 : 0;
    }

    public void initWithResGetNotifyListDto(ResGetNoticeOnOffStatusDto responseDto){
        this.noticeOnOffStatus = responseDto.results.noticeOnOffStatus;
    }

    @Override
    public void saveToDataBase() {
        // noticeOnOffStatus must be set first, because a null Integer is unboxed by the comparison
        // and throws; a value of 2 is saved as off.
        DataManager.instance.setNotifyStatus(Repository.getInstance().accountInfo.userId, noticeOnOffStatus == 1);
    }
}
