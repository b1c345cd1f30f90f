/*
 * For each VirtualUsrList whose virtualUsrType is exactly 1, builds a VirtualUserItem from the
 * held health data's virtualUsrNo and that entry, then appends it to the health data's
 * virtualUsrList. The null check comes first because comparing a null Integer with 1 would unbox
 * it and throw NullPointerException, so entries with no type are skipped.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import app.devices.VirtualUserItem;

import java.util.function.Consumer;

public final class VirtualUsrConsumer implements Consumer {

    public final BaseHealthDataInfoModel healthData;

    public VirtualUsrConsumer(BaseHealthDataInfoModel healthData) {
        this.healthData = healthData;
    }

    @Override
    public final void accept(Object o) {
        final ResGetTortevoVirtualUsrListDto.VirtualUsrList virtualUsr = (ResGetTortevoVirtualUsrListDto.VirtualUsrList) o;

        if (virtualUsr.virtualUsrType != null && virtualUsr.virtualUsrType == 1) {
            final VirtualUserItem item = new VirtualUserItem(this.healthData.virtualUsrNo, virtualUsr);
            this.healthData.virtualUsrList.add(item);
        }
    }
}
