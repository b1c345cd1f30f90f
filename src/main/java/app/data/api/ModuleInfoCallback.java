/*
 * A callback with two outcomes: onModuleInfo delivers a GWModuleInfoModel, and onNoData signals
 * the other case.
 */
package app.data.api;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

public interface ModuleInfoCallback {
    void onModuleInfo(GWModuleInfoModel gwModuleInfoModel);
    void onNoData();
}
