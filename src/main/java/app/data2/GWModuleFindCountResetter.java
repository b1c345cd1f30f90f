/*
 * Stateless Consumer, shared through INSTANCE, that sets a GWModuleInfoModel's notFindTimes
 * counter back to 0.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import java.util.function.Consumer;

public final class GWModuleFindCountResetter implements Consumer {

    public static final GWModuleFindCountResetter INSTANCE = new GWModuleFindCountResetter();

    /**
     * GW未検出回数のリセット処理
     * @param o GWデバイス
     */
    @Override
    public final void accept(Object o) {
        // Any element that is not a GWModuleInfoModel throws ClassCastException here.
        GWModuleInfoModel module = (GWModuleInfoModel) o;
        module.notFindTimes = 0;
    }

}
