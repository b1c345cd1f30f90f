/*
 * First step of a sleep-sensor unbind chain. Once the unregister request succeeds, it asks the
 * SleepSensorService for the openId and passes the same request and callback to
 * SleepSensorUnbindCallback. An unregister failure goes straight to the caller and ends the chain.
 */
package app.data2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.UnregisterSleepingSensorResModel;

public class SleepSensorUnregisterCallback implements ResponseCallback<UnregisterSleepingSensorResModel> {
    public final SleepSensorService owner;
    public final SleepSensorUnbindingReqModel request;
    public final ResponseCallback callback;

    public SleepSensorUnregisterCallback(SleepSensorService owner, SleepSensorUnbindingReqModel request, ResponseCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<UnregisterSleepingSensorResModel> response) {
        // The unregister reply body is not read. Success alone moves the chain on.
        owner.getOpenId(new SleepSensorUnbindCallback(owner, request, callback));
    }

    @Override
    public void onFailure(Throwable throwable) {
        callback.onFailure(throwable);
    }
}
