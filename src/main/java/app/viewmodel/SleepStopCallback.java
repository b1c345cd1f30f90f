/*
 * Passes both outcomes of a sleep-stop request straight to the wrapped callback and prints nothing
 * itself. The SleepViewModel argument is not kept.
 */
package app.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStopResModel;

import retrofit2.Response;

public class SleepStopCallback implements ResponseCallback<SleepStopResModel> {
    public final ResponseCallback delegate;

    /**
     * callback must be non-null because both methods call it without a check.
     */
    public SleepStopCallback(SleepViewModel viewModel, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onResponse(Response<SleepStopResModel> response) {
        this.delegate.onResponse(response);
    }

    @Override
    public void onFailure(Throwable error) {
        this.delegate.onFailure(error);
    }
}
