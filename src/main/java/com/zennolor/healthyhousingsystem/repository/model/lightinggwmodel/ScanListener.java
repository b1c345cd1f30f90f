/*
 * Callback for a gateway scan, given either a found module or a failure.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

public interface ScanListener {
    void onScanSuccess(GWModuleInfoModel gwModuleInfoModel);

    void onFailure(Throwable aError);
}
