/*
 * Turns a common server reply to a sleep-stop request into a SleepStopResModel for the wrapped
 * callback.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStopResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

import java.util.Objects;

public class SleepStopCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public SleepStopCallback(
            final EmptyRequestHandler sleepStopRepository,
            final ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        // A body carrying an error ends handling here, so the wrapped callback receives neither
        // onResponse nor onFailure for it; the body must be non-null to reach this check.
        if (Objects.nonNull(body.error)) return;
        final SleepStopResModel sleepStopResModel = new SleepStopResModel();
        callback.onResponse(Response.success(sleepStopResModel));
    }

    @Override
    public void onFailure(Throwable thrown) {
        thrown.getMessage();
        DeviceRepositoryBase.handleError(thrown.getMessage());
        callback.onFailure(thrown);
    }
}
