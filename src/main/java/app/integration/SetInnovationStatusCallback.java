/*
 * Counts down replies to innovation status changes on a shared counter and reports an empty
 * IntegrationExecuteResModel when it reaches zero or less. Once the shared failure flag is set, it
 * ignores both outcomes.
 */
package app.integration;

import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationExecuteResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class SetInnovationStatusCallback implements ResponseCallback<SetInnovationStatusResModel> {

    public final boolean[] failedFlags;
    public final int[] pendingCounts;
    public final ResponseCallback listener;

    public SetInnovationStatusCallback(boolean[] failedFlags, int[] pendingCounts, ResponseCallback listener) {
        this.failedFlags = failedFlags;
        this.pendingCounts = pendingCounts;
        this.listener = listener;
    }

    @Override
    public void onResponse(Response<SetInnovationStatusResModel> response) {
        // A set flag leaves the count alone, so this callback sends no success after a failure has
        // been recorded.
        if (failedFlags[0]) return;
        pendingCounts[0]--;
        if (pendingCounts[0] <= 0) {
            listener.onResponse(Response.success(new IntegrationExecuteResModel()));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // This callback does not set the flag on its own failure; SceneExecuteCounter is the one
        // that sets it.
        if (failedFlags[0]) return;
        listener.onFailure(e);
    }
}
