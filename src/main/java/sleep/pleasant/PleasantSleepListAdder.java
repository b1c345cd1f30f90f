/*
 * Consumer that turns each DeviceEntry into a new PleasantSleepSettingInfoModel and appends it to
 * the held response model's pleasantSleepList. Iterating a collection with it builds that list in
 * order.
 */
package sleep.pleasant;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.GetPleasantSleepListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;

import app.data.model.DeviceEntry;

import java.util.function.Consumer;

public final class PleasantSleepListAdder implements Consumer {
    public final GetPleasantSleepListResModel pleasantSleepListModel;

    public PleasantSleepListAdder(GetPleasantSleepListResModel getPleasantSleepListResModel) {
        this.pleasantSleepListModel = getPleasantSleepListResModel;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        PleasantSleepSettingInfoModel pleasantSleepSettingInfoModel = new PleasantSleepSettingInfoModel();
        // A fresh model is created for each element, so list entries never share state.
        pleasantSleepSettingInfoModel.initWithEntity((DeviceEntry) obj);
        this.pleasantSleepListModel.pleasantSleepList.add(pleasantSleepSettingInfoModel);
    }
}
