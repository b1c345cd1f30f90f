/*
 * Turns a common reply to a sleep-start request into a SleepStartResModel callback, and logs and
 * forwards failures.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStartResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepStartCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback<SleepStartResModel> callback;

    public SleepStartCallback(EmptyRequestHandler repository, ResponseCallback<SleepStartResModel> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // Success, with a new empty model, is reported only when the body's error is null; the
        // body itself must be non-null.
        if (response.body().error == null) {
            this.callback.onResponse(Response.success(new SleepStartResModel()));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        error.getMessage();
        // Logs the message through DeviceRepositoryBase before the caller sees the failure.
        DeviceRepositoryBase.logError(error.getMessage());
        this.callback.onFailure(error);
    }
}
