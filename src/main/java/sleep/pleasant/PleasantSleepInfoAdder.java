/*
 * Consumer that converts each PleasantSleepSettingInfoModel into an entity via
 * buildPleasantSleepInfoEntity and appends it to the held list in call order. Elements of other
 * types throw ClassCastException.
 */
package sleep.pleasant;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingInfoModel;

import java.util.List;
import java.util.function.Consumer;

public final class PleasantSleepInfoAdder implements Consumer {
    public final List entityList;

    public PleasantSleepInfoAdder(List list) {
        this.entityList = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        this.entityList.add(((PleasantSleepSettingInfoModel) obj).buildPleasantSleepInfoEntity());
    }
}
