package tortevo.user;

import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoVirtualUsrListResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.VirtualUsrInfoModel;

import app.data.model.DeviceUserInfo;

import java.util.function.Consumer;

/**
 * Turns each DeviceUserInfo into a new VirtualUsrInfoModel and appends it to the tortevo virtual
 * user list model, in call order.
 */
public final class VirtualUserAdder implements Consumer {
    public final GetTortevoVirtualUsrListResModel userListModel;

    public VirtualUserAdder(GetTortevoVirtualUsrListResModel getTortevoVirtualUsrListResModel) {
        this.userListModel = getTortevoVirtualUsrListResModel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // Each user gets its own model instance.
        VirtualUsrInfoModel virtualUsrInfoModel = new VirtualUsrInfoModel();
        virtualUsrInfoModel.initWithEntity((DeviceUserInfo) obj);
        this.userListModel.userList.add(virtualUsrInfoModel);
    }
}
