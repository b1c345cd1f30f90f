/*
 * Gathers modules reported by a light gateway scan into the scan start model's list. When the hub
 * already knows a module with the same hashed device id, it uses that instance instead, and it
 * skips modules already in the list. Scan failures go to the wrapped callback, while successes
 * never call it.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.ScanListener;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanStartModel;
import app.data.api.ResponseCallback;

/**
 * Callback for scanning result
 */
public class ScanResultCallback implements ScanListener {
    public final LightGatewayManager hub;
    public final ScanStartModel scanStartModel;
    public final ResponseCallback callback;

    public ScanResultCallback(final LightGatewayManager hub, final ScanStartModel scanStartModel, final ResponseCallback callback) {
        this.hub = hub;
        this.scanStartModel = scanStartModel;
        this.callback = callback;
    }

    @Override
    public void onScanSuccess(GWModuleInfoModel model) {
        ScanResultCallback.class.toString();

        // Prefer the already known module instance
        GWModuleInfoModel localModel = hub.findModule(model.hashedDeviceId);

        // Reusing the hub's instance keeps the list pointing at the same objects the hub manages.
        if (localModel != null) {
            model = localModel;
        }

        // contains relies on equals, so a module reported twice in one scan is added only once.
        if (!scanStartModel.mGwModuleInfoModels.contains(model)) {
            scanStartModel.mGwModuleInfoModels.add(model);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Only failures reach the callback; results are read from
        // scanStartModel.mGwModuleInfoModels.
        callback.onFailure(throwable);
    }
}
