/*
 * Forwards both outcomes of a sleep-start request unchanged to the wrapped callback, printing a
 * failure's stack trace first. The SleepViewModel argument is accepted but not kept.
 */
package app.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.SleepStartResModel;

import retrofit2.Response;

public class SleepStartCallback implements ResponseCallback<SleepStartResModel> {
    public final ResponseCallback delegate;

    /**
     * callback must be non-null because both methods call it without a check.
     */
    public SleepStartCallback(SleepViewModel viewModel, ResponseCallback callback) {
        this.delegate = callback;
    }

    @Override
    public void onResponse(Response<SleepStartResModel> response) {
        this.delegate.onResponse(response);
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
        this.delegate.onFailure(error);
    }
}
