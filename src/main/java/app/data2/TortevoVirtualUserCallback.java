/*
 * Second stage of a Tortevo health-data load. When the first response arrives, the model decides
 * whether a selected virtual user exists. If none exists, the model is returned immediately.
 * Otherwise the repository's Tortevo load is chained and reports to the same outer callback.
 * Failures go through the repository's static notifyResult together with the model and the outer
 * callback.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.HealthDataTortevoInfoModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class TortevoVirtualUserCallback
        implements ResponseCallback<BaseHealthDataInfoModel> {
    /**
     * Repository that runs the chained Tortevo load and reports failures.
     */
    public final HealthDataRepository virtualUserRepo;
    /**
     * Model that is carried through both stages and delivered to the outer callback.
     */
    public final HealthDataTortevoInfoModel tortevoModel;
    public final ResponseCallback callback;

    public TortevoVirtualUserCallback(HealthDataRepository virtualUserRepo,
                                       HealthDataTortevoInfoModel model,
                                       ResponseCallback callback) {
        this.virtualUserRepo = virtualUserRepo;
        tortevoModel = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<BaseHealthDataInfoModel> response) {
        // With no selected virtual user, the user number is cleared to null and no further request
        // is made.
        if (!tortevoModel.findSelectedVirtualUsrNo()) {
            tortevoModel.setVirtualUsrNo(null);
            callback.onResponse(Response.success(tortevoModel));
            return;
        }
        // The outer callback is passed on, so it receives the result of this chained load.
        virtualUserRepo.loadTortevoData(tortevoModel, callback);
    }

    @Override
    public void onFailure(Throwable t) {
        // The failure, the model and the outer callback are all handed to the repository to
        // report.
        HealthDataRepository.notifyResult(virtualUserRepo, t, tortevoModel, callback);
    }
}
