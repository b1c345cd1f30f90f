/*
 * For each UsrList whose type is exactly 0, builds a VirtualUserItem from the held health data's
 * virtualUsrNo and that entry, then appends it to the health data's virtualUsrList. The null check
 * comes first because comparing a null Integer with 0 would unbox it and throw
 * NullPointerException.
 */
package app.health.data;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;

import app.devices.VirtualUserItem;

import java.util.function.Consumer;

public final class BodyMeterUsrConsumer implements Consumer {

    public final BaseHealthDataInfoModel healthData;

    public BodyMeterUsrConsumer(BaseHealthDataInfoModel healthData) {
        this.healthData = healthData;
    }

    @Override
    public final void accept(Object o) {
        final ResGetBodyMeterVirtualUsrListDto.UsrList usrList = (ResGetBodyMeterVirtualUsrListDto.UsrList) o;
        if (usrList.type != null && usrList.type == 0) {
            final VirtualUserItem item = new VirtualUserItem(this.healthData.virtualUsrNo, usrList);
            this.healthData.virtualUsrList.add(item);
        }
    }
}
