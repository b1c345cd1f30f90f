/*
 * Counts down scene-execution replies on a counter shared through a one-element array. When the
 * count reaches zero or less, it reports a new, empty IntegrationExecuteResModel. Any failure sets
 * a shared flag and is passed to the listener.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationExecuteResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.SceneExecuteResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class SceneExecuteCounter implements ResponseCallback<SceneExecuteResModel> {

    public final int[] pendingCounts;
    public final ResponseCallback listener;
    public final boolean[] failedFlags;

    public SceneExecuteCounter(int[] pendingCounts, ResponseCallback listener, boolean[] failedFlags) {
        this.pendingCounts = pendingCounts;
        this.listener = listener;
        this.failedFlags = failedFlags;
    }

    @Override
    public void onResponse(Response<SceneExecuteResModel> response) {
        pendingCounts[0]--;
        // Testing for zero or less instead of exactly zero means a count that started at 0 still
        // answers on the first reply.
        if (pendingCounts[0] <= 0) {
            listener.onResponse(Response.success(new IntegrationExecuteResModel()));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The flag array can be shared; SetInnovationStatusCallback returns early once it is set.
        failedFlags[0] = true;
        listener.onFailure(e);
    }
}
