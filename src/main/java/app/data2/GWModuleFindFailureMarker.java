/*
 * Stateless Consumer, shared through INSTANCE, that records one missed search for a
 * GWModuleInfoModel. It raises the module's miss counter, calls DeviceNotFind() once the counter
 * passes 2, and marks the module as not found.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.enums.GWSearchStatus;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.function.Consumer;

public final class GWModuleFindFailureMarker implements Consumer {

    public static final GWModuleFindFailureMarker INSTANCE = new GWModuleFindFailureMarker();

    /**
     * 探索で見つからなかった場合の処理
     * @param o 対象のデバイス
     */
    @Override
    public final void accept(Object o) {
        GWModuleInfoModel module = (GWModuleInfoModel) o;
        ++module.notFindTimes;
        // The increment comes first, so DeviceNotFind() first runs on the third miss (counter 0→1,
        // 1→2, 2→3). It runs again on every later miss until notFindTimes is reset.
        if (module.notFindTimes > 2) {
            module.DeviceNotFind();
        }
        // The not-found status is set on every call, whether or not DeviceNotFind() ran.
        module.hasBeenFound = GWSearchStatus.GWSearchStatusNotFind;
    }

}
