/*
 * Second stage of a body-meter health-data load. When the first response arrives, the model
 * decides whether a selected virtual user exists. If none exists, the model is returned to the
 * caller at once. Otherwise the repository's body-meter load is chained, and that load reports to
 * the same outer callback. Failures go through the repository's static notifyResult together with
 * the model and the outer callback.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataBodyMeterInfoModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class BodyMeterVirtualUserCallback
        implements ResponseCallback<BaseHealthDataInfoModel> {
    /**
     * Repository that runs the chained body-meter load and handles failure reporting.
     */
    public final HealthDataRepository virtualUserRepo;
    /**
     * Model that is carried through both stages and is the one delivered to the outer callback.
     */
    public final HealthDataBodyMeterInfoModel bodyMeterModel;

    public final ResponseCallback callback;

    public BodyMeterVirtualUserCallback(HealthDataRepository virtualUserRepo,
                                        HealthDataBodyMeterInfoModel model,
                                        ResponseCallback callback) {
        this.virtualUserRepo = virtualUserRepo;
        bodyMeterModel = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<BaseHealthDataInfoModel> response) {
        // With no selected virtual user, the user number is cleared to null and no second request
        // is made.
        if (!bodyMeterModel.findSelectedVirtualUsrNo()) {
            bodyMeterModel.setVirtualUsrNo(null);
            callback.onResponse(Response.success(bodyMeterModel));
            return;
        }
        // The outer callback is passed on unchanged, so it receives the result of this chained
        // load rather than a result from here.
        virtualUserRepo.loadBodyMeter(bodyMeterModel, callback);
    }

    @Override
    public void onFailure(Throwable t) {
        // The failure, the model and the outer callback are all handed to the repository to
        // report.
        HealthDataRepository.notifyResult(virtualUserRepo, t, bodyMeterModel, callback);
    }
}
