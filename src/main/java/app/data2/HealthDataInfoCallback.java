/*
 * Serves as the per-request callback for a batch of health data requests that share one pending
 * count in requestCount[0] and one result model. Each answer appends its body to healthData and
 * lowers the count. The caller is told once, when the count drops to zero: with the gathered
 * model, or with the failure when a fatal error arrives first.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.GetHealthDataInfoResModel;

import app.data.api.ResponseCallback;

/**
 * Collects the health data infos of several requests and reports them once all are done.
 */

public class HealthDataInfoCallback implements ResponseCallback<BaseHealthDataInfoModel> {
    public final HealthDataRepository repository;
    public final GetHealthDataInfoResModel healthData;
    /**
     * This single-slot array holds the number of still-open requests, so every callback of the
     * batch decrements the same counter.
     */
    public final int[] requestCount;
    public final ResponseCallback callback;

    public HealthDataInfoCallback(HealthDataRepository repository, GetHealthDataInfoResModel healthData, int[] requestCount, ResponseCallback callback) {
        this.repository = repository;
        this.healthData = healthData;
        this.requestCount = requestCount;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<BaseHealthDataInfoModel> responseDto) {
        healthData.healthDataInfoModels.add(responseDto.body());

        // Example: with three requests the count goes 3, 2, 1, 0, and only the third answer
        // reports.
        requestCount[0]--;

        if (requestCount[0] <= 0) {
            callback.onResponse(retrofit2.Response.success(healthData));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Nothing happens at all when repository.hasRetriesLeft returns false. The check is
        // repeated under the lock because other callbacks may have changed requestCount in the
        // meantime.
        if (repository.hasRetriesLeft(requestCount)) {
            synchronized (repository.lock) {
                // Fatal errors fail the whole batch once; other errors only count the request as done.
                if (RequestTimeouts.isFatalError(t)) {
                    if (repository.hasRetriesLeft(requestCount)) {
                        // Parking the count at Integer.MAX_VALUE keeps any later decrement, from a
                        // response or another failure, far above zero. That way the batch is never
                        // also reported as a success.
                        requestCount[0] = Integer.MAX_VALUE;
                        RequestTimeouts.handleErrorCode(t.getMessage());
                        callback.onFailure(t);
                    }
                } else if (--requestCount[0] <= 0) {
                    callback.onResponse(retrofit2.Response.success(healthData));
                }
            }
        }
    }
}
