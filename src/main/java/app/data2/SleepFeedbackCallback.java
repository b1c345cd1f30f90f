/*
 * Adapts a common reply into a SleepFeedbackResModel callback. Every response becomes a success
 * with a new empty model, and failures pass through unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepFeedbackResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepFeedbackCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback<SleepFeedbackResModel> callback;

    public SleepFeedbackCallback(SleepDataListFetcher fetcher, ResponseCallback<SleepFeedbackResModel> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // The body is not read here, so its error field has no effect on the outcome.
        this.callback.onResponse(Response.success(new SleepFeedbackResModel()));

    }

    @Override
    public void onFailure(Throwable error) {
        this.callback.onFailure(error);
    }
}
