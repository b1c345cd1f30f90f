/*
 * Marks a lighting gateway model offline when a scan result lists no gateway with the same
 * hashedDeviceId. The scan model is fixed at construction and its gateway list is searched on each
 * accept call.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.ScanStartModel;

import java.util.Iterator;
import java.util.function.Consumer;

public final class OfflineMarker implements Consumer {

    public final ScanStartModel scanModel;

    public OfflineMarker(ScanStartModel scanModel) {
        this.scanModel = scanModel;
    }

    @Override
    public final void accept(Object obj) {
        final ScanStartModel scanModel = this.scanModel;
        final GWModuleInfoModel gwModel = (GWModuleInfoModel) obj;
        boolean containsGw = false;
        Iterator<GWModuleInfoModel> it = scanModel.mGwModuleInfoModels.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            GWModuleInfoModel lightingGw = it.next();
            if (gwModel.hashedDeviceId.equals(lightingGw.hashedDeviceId)) {
                containsGw = true;
                break;
            }
        }
        if (!containsGw) {
            gwModel.offLine();
        }
    }
}
